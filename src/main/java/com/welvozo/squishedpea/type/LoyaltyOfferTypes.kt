/*
 * Each loyalty offer kind has a rawValue equal to its name.
 */
package com.welvozo.squishedpea.type

enum class LoyaltyOfferTypes(
  val rawValue: String
) {
  BONUS("BONUS"),
  CONTINUITY("CONTINUITY"),
  DONATION("DONATION"),
  LIMITED_TIME_OFFER("LIMITED_TIME_OFFER"),
  REDEEMABLE_OFFERS("REDEEMABLE_OFFERS"),
  EARNABLE_OFFERS("EARNABLE_OFFERS"),
  DONATION_OFFERS("DONATION_OFFERS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds seven entries, one for each constant except UNKNOWN__, kept in declaration order.
     */
    val knownValues = listOf("BONUS", "CONTINUITY", "DONATION", "LIMITED_TIME_OFFER", "REDEEMABLE_OFFERS", "EARNABLE_OFFERS", "DONATION_OFFERS")
  }
}
