/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type OutOfStockReport.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class OutOfStockReport {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OutOfStockReport").build()
  }
}
