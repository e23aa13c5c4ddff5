/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type PaymentOption.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PaymentOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PaymentOption").build()
  }
}
