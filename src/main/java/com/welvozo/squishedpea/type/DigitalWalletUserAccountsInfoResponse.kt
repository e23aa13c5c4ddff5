/*
 * Holds a companion-level Apollo ObjectType descriptor built for the GraphQL type
 * DigitalWalletUserAccountsInfoResponse.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DigitalWalletUserAccountsInfoResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalWalletUserAccountsInfoResponse").build()
  }
}
