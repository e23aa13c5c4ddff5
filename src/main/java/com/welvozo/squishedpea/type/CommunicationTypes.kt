/*
 * Maps the GraphQL CommunicationTypes enum to Kotlin, keeping each server string in rawValue.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class CommunicationTypes(
  val rawValue: String
) {
  ALL("ALL"),
  ORDER_ALERTS("ORDER_ALERTS"),
  INSTORE_DIGITAL_RECEIPTS("INSTORE_DIGITAL_RECEIPTS"),
  ONLINE_DIGITAL_RECEIPTS("ONLINE_DIGITAL_RECEIPTS"),
  MARKETING_SUBSCRIPTION("MARKETING_SUBSCRIPTION"),
  ORDER_ALERTS_SMS("ORDER_ALERTS_SMS"),
  MARKETING_SUBSCRIPTION_SMS("MARKETING_SUBSCRIPTION_SMS"),
  /**
   * UNKNOWN__ stands for any value this enum does not list, and it is left out of the type's
   * values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "CommunicationTypes",
      values = listOf("ALL",
          "ORDER_ALERTS",
          "INSTORE_DIGITAL_RECEIPTS",
          "ONLINE_DIGITAL_RECEIPTS",
          "MARKETING_SUBSCRIPTION",
          "ORDER_ALERTS_SMS",
          "MARKETING_SUBSCRIPTION_SMS")
    )

    /**
     * Matching is an exact, case-sensitive search, so lowercase "all" gives UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): CommunicationTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
