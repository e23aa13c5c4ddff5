package com.welvozo.squishedpea.rewards.data

/**
 * One donation choice: the dollars it gives, the message shown for it and the points it costs.
 * The spinner shows [text]; its open list shows [dropdownText].
 */
data class DonateRewardsSpinnerItem(
    val dollars: String,
    val donationMessage: String,
    val points: Double,
) {
    val text: String
        get() = dollars

    val dropdownText: String
        get() = donationMessage

    /** The choice as analytics name it: its dollar label, and its message. */
    val name: String
        get() = dollars

    val title: String
        get() = donationMessage

    /** The dollars given: one per point. */
    val amount: Double
        get() = points
}
