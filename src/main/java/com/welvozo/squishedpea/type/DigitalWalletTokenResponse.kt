/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type DigitalWalletTokenResponse.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DigitalWalletTokenResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalWalletTokenResponse").build()
  }
}
