package com.welvozo.squishedpea.rewards.viewmodel

import com.welvozo.squishedpea.CharityDonationHistoryQuery

/** Where loading the user's charity donation history stands. */
sealed class DonationHistoryResponse {
    object Progress : DonationHistoryResponse()

    data class Success(val data: CharityDonationHistoryQuery.CharityDonationHistory) : DonationHistoryResponse() {
        /** The same history; the donation history list reads it under this name. */
        val history: CharityDonationHistoryQuery.CharityDonationHistory get() = data
    }

    data class Error(val message: String?) : DonationHistoryResponse()
}
