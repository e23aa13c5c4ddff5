/*
 * Holds a companion-level Apollo ObjectType descriptor built for the GraphQL type
 * DigitalWalletPaybyBankSessionResponse.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DigitalWalletPaybyBankSessionResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalWalletPaybyBankSessionResponse").build()
  }
}
