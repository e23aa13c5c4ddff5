/*
 * Maps the custom scalar JSON to kotlin.Any, so values arrive untyped.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
