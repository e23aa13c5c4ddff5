/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderStatusV2.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderStatusV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderStatusV2").build()
  }
}
