/*
 * Maps the custom scalar PdlUserPreferenceType to kotlin.Any, leaving its values untyped.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.CustomScalarType

class PdlUserPreferenceType {
  companion object {
    val type: CustomScalarType = CustomScalarType("PdlUserPreferenceType", "kotlin.Any")
  }
}
