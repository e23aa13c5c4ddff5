package com.welvozo.squishedpea.rewards.data.model

/**
 * One row of the donation history list: a month header (isHeader, with the month in date) or one
 * donation (its date, charity and amount).
 */
data class DonationHistoryDetails(
    val isHeader: Boolean,
    val date: String,
    val charityName: String,
    val amount: String,
)
