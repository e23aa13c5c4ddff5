/*
 * Holds one schema object type descriptor named UserStatus, built once.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class UserStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserStatus").build()
  }
}
