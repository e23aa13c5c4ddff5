/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OutOfStockInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OutOfStockInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OutOfStockInfo").build()
  }
}
