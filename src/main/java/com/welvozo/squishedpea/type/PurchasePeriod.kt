package com.welvozo.squishedpea.type

/**
 * User purchase period for contact by price and contact by product
 */
enum class PurchasePeriod(
  val rawValue: String
) {
  ALL_PURCHASES("ALL_PURCHASES"),
  LAST_ORDER("LAST_ORDER"),
  /**
   * Past month
   */
  ONE_MONTH("ONE_MONTH"),
  /**
   * Past three months
   */
  PAST_3_MONTH("PAST_3_MONTH"),
  /**
   * Past six months
   */
  PAST_6_MONTH("PAST_6_MONTH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("ALL_PURCHASES", "LAST_ORDER", "ONE_MONTH", "PAST_3_MONTH", "PAST_6_MONTH")

    /**
     * Takes a non-null String; an unmatched or differently cased value such as "last_order"
     * returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PurchasePeriod {
      /**
       * Return the value that matches the given raw value,
       * or [UNKNOWN__] if none match.
       */
      return values().find { value -> value.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
