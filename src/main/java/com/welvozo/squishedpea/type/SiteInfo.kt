/*
 * Names the two site values exactly as sent, keeping their mixed case; UNKNOWN__ is left out of
 * the EnumType list.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class SiteInfo(val rawValue: String) {
  prism("prism"),
  Unata("Unata"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "SiteInfo", 
        values = listOf("prism", "Unata")
      )
  }
}
