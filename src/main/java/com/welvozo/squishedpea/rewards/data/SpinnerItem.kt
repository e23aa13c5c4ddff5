package com.welvozo.squishedpea.rewards.data

/**
 * One choice of a redeem spinner: how many points it uses and what it is worth in dollars. label is
 * what the spinner shows; toString() gives it too, so an ArrayAdapter of items shows the label.
 */
data class SpinnerItem(
    val points: Int,
    val amount: Double,
    val label: String,
) {
    val itemLabel: String get() = label
    val displayName: String get() = label

    /** The points and dollars under the names the donations screen reads them by. */
    val denominationValue: Int get() = points
    val donationValue: Int get() = amount.toInt()

    override fun toString(): String = label
}
