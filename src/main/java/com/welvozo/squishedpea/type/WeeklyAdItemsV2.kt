/*
 * Holds one schema object type descriptor named WeeklyAdItemsV2, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WeeklyAdItemsV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WeeklyAdItemsV2").build()
  }
}
