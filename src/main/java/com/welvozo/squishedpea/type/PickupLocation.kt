/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type PickupLocation.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class PickupLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PickupLocation").build()
  }
}
