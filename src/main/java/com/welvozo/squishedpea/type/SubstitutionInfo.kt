/*
 * Holds the ObjectType for SubstitutionInfo, built once by name in the companion.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class SubstitutionInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SubstitutionInfo").build()
  }
}
