/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type ServiceLocations.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLocations {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceLocations").build()
  }
}
