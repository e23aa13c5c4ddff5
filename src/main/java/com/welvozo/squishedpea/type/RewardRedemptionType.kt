/*
 * Reward redemption kinds are gas savings or grocery dollars, with UNKNOWN__ kept out of
 * knownValues.
 */
package com.welvozo.squishedpea.type

enum class RewardRedemptionType(
  val rawValue: String
) {
  GAS_SAVINGS("GAS_SAVINGS"),
  GROCERY_DOLLARS("GROCERY_DOLLARS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("GAS_SAVINGS", "GROCERY_DOLLARS")
  }
}
