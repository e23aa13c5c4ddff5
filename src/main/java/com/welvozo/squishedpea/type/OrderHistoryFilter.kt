/*
 * Order history channels are INSTORE, DELIVERY or PICKUP, plus an UNKNOWN__ constant that is not
 * in knownValues.
 */
package com.welvozo.squishedpea.type

enum class OrderHistoryFilter(
  val rawValue: String
) {
  INSTORE("INSTORE"),
  DELIVERY("DELIVERY"),
  PICKUP("PICKUP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("INSTORE", "DELIVERY", "PICKUP")
  }
}
