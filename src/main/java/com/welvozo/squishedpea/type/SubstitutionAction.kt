/*
 * Enum of substitution decisions; UNKNOWN__ absorbs unrecognised server strings and is left out of
 * the EnumType value list.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class SubstitutionAction(
  val rawValue: String
) {
  ACCEPT("ACCEPT"),
  REJECT("REJECT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SubstitutionAction",
      values = listOf("ACCEPT",
          "REJECT")
    )

    /**
     * Linear match on rawValue: "REJECT" gives REJECT, any unmatched string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubstitutionAction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
