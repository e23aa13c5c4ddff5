package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class shoppingListItemType(
  val rawValue: String
) {
  PRODUCT("PRODUCT"),
  COUPON("COUPON"),
  WEEKLY_AD("WEEKLY_AD"),
  TEXT("TEXT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "shoppingListItemType",
      values = listOf("PRODUCT",
          "COUPON",
          "WEEKLY_AD",
          "TEXT")
    )

    fun safeValueOf(rawValue: String): shoppingListItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
