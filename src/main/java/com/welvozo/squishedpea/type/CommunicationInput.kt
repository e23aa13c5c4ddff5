/*
 * Each communication choice carries a rawValue equal to its name, and a companion EnumType
 * describes the same set for Apollo.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

enum class CommunicationInput(
  val rawValue: String
) {
  ALL("ALL"),
  ORDER_ALERTS("ORDER_ALERTS"),
  INSTORE_DIGITAL_RECEIPTS("INSTORE_DIGITAL_RECEIPTS"),
  ONLINE_DIGITAL_RECEIPTS("ONLINE_DIGITAL_RECEIPTS"),
  MARKETING_SUBSCRIPTION("MARKETING_SUBSCRIPTION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every constant except UNKNOWN__, in declaration order, so a new constant must be added
     * both above and here.
     */
    val type: EnumType = EnumType(
      name = "CommunicationInput",
      values = listOf("ALL",
          "ORDER_ALERTS",
          "INSTORE_DIGITAL_RECEIPTS",
          "ONLINE_DIGITAL_RECEIPTS",
          "MARKETING_SUBSCRIPTION")
    )
  }
}
