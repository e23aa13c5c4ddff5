package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentMethod(
  val rawValue: String
) {
  /**
   * Payment method is card
   */
  CARD("CARD"),
  /**
   * Payment method is ebt
   */
  EBT("EBT"),
  /**
   * Payment method is INV
   */
  INV("INV"),
  /**
   * Payment method is pickup
   */
  PEP("PEP"),
  /**
   * Payment method is cash
   */
  CASH("CASH"),
  /**
   * Payment method is bank
   */
  BANK("BANK"),
  /**
   * Fallback; fromRawValue returns it for null or unlisted input.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PaymentMethod",
      values = listOf("CARD",
          "EBT",
          "INV",
          "PEP",
          "CASH",
          "BANK")
    )

    /**
     * Exact, case-sensitive lookup by linear scan; "card" or null gives UNKNOWN__, and "UNKNOWN__"
     * also maps to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String?): PaymentMethod {
      /**
       * Return the value that matches the given raw value,
       * or [UNKNOWN__] if none match.
       */
      return values().find { value -> value.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
