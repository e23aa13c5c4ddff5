/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderSavings.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderSavings {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderSavings").build()
  }
}
