/*
 * Rewards program codes come with an Apollo EnumType in which OTHER is a real schema value and
 * UNKNOWN__ is not listed.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class RewardsProgramCode(
  val rawValue: String
) {
  FLEX_BALANCE("FLEX_BALANCE"),
  FLEX_PILOT("FLEX_PILOT"),
  FLEX_GROCERY("FLEX_GROCERY"),
  FLEX_GAS("FLEX_GAS"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "RewardsProgramCode",
      values = listOf("FLEX_BALANCE",
          "FLEX_PILOT",
          "FLEX_GROCERY",
          "FLEX_GAS",
          "OTHER")
    )
  }
}
