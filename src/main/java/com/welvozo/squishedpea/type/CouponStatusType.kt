/*
 * Coupon states carry rawValue strings that match their names, and an Apollo EnumType describes
 * the schema type.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class CouponStatusType(
  val rawValue: String
) {
  /**
   * coupon is UNLOADED
   */
  UNLOADED("UNLOADED"),
  /**
   * coupon is LOADED
   */
  LOADED("LOADED"),
  /**
   * coupon is COMPLETED
   */
  COMPLETED("COMPLETED"),
  /**
   * UNKNOWN__ has no schema counterpart and is absent from the EnumType values list below.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CouponStatusType",
      values = listOf("UNLOADED",
          "LOADED",
          "COMPLETED")
    )
  }
}
