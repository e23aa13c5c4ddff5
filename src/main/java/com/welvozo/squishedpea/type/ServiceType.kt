package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum for service queue types
 */
enum class ServiceType(
  val rawValue: String
) {
  /**
   * BOSS
   */
  B("B"),
  /**
   * Deli/Bakery
   */
  D("D"),
  /**
   * Pharmacy
   */
  P("P"),
  /**
   * Pickup, delivery and deli fresh: the services of the account setup sheet's choice (the merged
   * dispatcher's branch 13); no answer of this version's schema carries them.
   */
  PICKUP("PICKUP"),
  DELIVERY("DELIVERY"),
  DELIFRESH("DELIFRESH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ServiceType",
      values = listOf("B",
          "D",
          "P")
    )

    /**
     * Matches the one-letter raw value exactly, so lower-case "b" or "BB" returns UNKNOWN__; null
     * is not accepted.
     */
    fun fromRawValue(rawValue: String): ServiceType {
      /**
       * Return the value that matches the given raw value,
       * or [UNKNOWN__] if none match.
       */
      return values().find { value -> value.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
