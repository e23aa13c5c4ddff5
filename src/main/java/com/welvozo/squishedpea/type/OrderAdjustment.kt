/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderAdjustment.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderAdjustment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderAdjustment").build()
  }
}
