/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OrderStatusInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OrderStatusInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderStatusInfo").build()
  }
}
