/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type LocationInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class LocationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LocationInfo").build()
  }
}
