/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type PaymentOptionMessage.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PaymentOptionMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PaymentOptionMessage").build()
  }
}
