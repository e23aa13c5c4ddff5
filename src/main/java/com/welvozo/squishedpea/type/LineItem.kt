/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LineItem.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LineItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LineItem").build()
  }
}
