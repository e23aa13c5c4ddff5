/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Order.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Order {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Order").build()
  }
}
