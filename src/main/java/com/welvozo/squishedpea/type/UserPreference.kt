/*
 * Holds one schema object type descriptor named UserPreference, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class UserPreference {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserPreference").build()
  }
}
