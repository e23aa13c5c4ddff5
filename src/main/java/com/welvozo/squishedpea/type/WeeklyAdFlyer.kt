/*
 * Holds one schema object type descriptor named WeeklyAdFlyer, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WeeklyAdFlyer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WeeklyAdFlyer").build()
  }
}
