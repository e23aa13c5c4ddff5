/*
 * Exposes the GraphQL object type Coordinates to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Coordinates {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Coordinates").build()
  }
}
