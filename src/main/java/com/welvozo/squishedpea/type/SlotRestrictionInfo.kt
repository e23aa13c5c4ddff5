/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SlotRestrictionInfo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SlotRestrictionInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SlotRestrictionInfo").build()
  }
}
