/*
 * Each restricted item category has a rawValue equal to its name, and an Apollo EnumType names the
 * same schema values.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class RestrictType(
  val rawValue: String
) {
  /**
   * Alcohol
   */
  ALCOHOL("ALCOHOL"),
  TOBACCO("TOBACCO"),
  PRESCRIPTION("PRESCRIPTION"),
  DINER_ITEMS("DINER_ITEMS"),
  COUGH_MEDICINES("COUGH_MEDICINES"),
  CERTAIN_MEDICINES("CERTAIN_MEDICINES"),
  SAMPLE("SAMPLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds seven schema values in declaration order and excludes UNKNOWN__, so the enum constants
     * and this list must change together.
     */
    val type: EnumType = EnumType(
      name = "RestrictType",
      values = listOf("ALCOHOL",
          "TOBACCO",
          "PRESCRIPTION",
          "DINER_ITEMS",
          "COUGH_MEDICINES",
          "CERTAIN_MEDICINES",
          "SAMPLE")
    )
  }
}
