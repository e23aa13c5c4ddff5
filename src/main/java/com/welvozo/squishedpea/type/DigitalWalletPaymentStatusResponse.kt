/*
 * Holds a companion-level Apollo ObjectType descriptor built for the GraphQL type
 * DigitalWalletPaymentStatusResponse.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DigitalWalletPaymentStatusResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalWalletPaymentStatusResponse").build()
  }
}
