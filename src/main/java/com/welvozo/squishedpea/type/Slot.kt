/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Slot.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Slot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Slot").build()
  }
}
