/*
 * Holds one schema object type descriptor named WeeklyAdItem, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WeeklyAdItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WeeklyAdItem").build()
  }
}
