/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderSummary.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderSummary").build()
  }
}
