/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Route.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Route {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Route").build()
  }
}
