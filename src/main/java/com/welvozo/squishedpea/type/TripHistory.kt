/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type TripHistory.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class TripHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TripHistory").build()
  }
}
