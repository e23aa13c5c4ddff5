/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type CurrentOrder.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CurrentOrder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CurrentOrder").build()
  }
}
