/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type DestinationCoordinate.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DestinationCoordinate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DestinationCoordinate").build()
  }
}
