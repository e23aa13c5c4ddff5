/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type StoreHours.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class StoreHours {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreHours").build()
  }
}
