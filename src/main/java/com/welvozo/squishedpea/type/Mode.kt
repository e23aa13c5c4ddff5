/*
 * Contact modes, PHONE or EMAIL, are exposed to Apollo through an EnumType that omits UNKNOWN__.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class Mode(
  val rawValue: String
) {
  PHONE("PHONE"),
  EMAIL("EMAIL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "Mode",
      values = listOf("PHONE",
          "EMAIL")
    )
  }
}
