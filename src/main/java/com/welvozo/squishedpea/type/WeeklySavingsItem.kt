/*
 * Holds one schema object type descriptor named WeeklySavingsItem, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class WeeklySavingsItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WeeklySavingsItem").build()
  }
}
