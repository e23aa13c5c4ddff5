/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type TruckCoordinate.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class TruckCoordinate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TruckCoordinate").build()
  }
}
