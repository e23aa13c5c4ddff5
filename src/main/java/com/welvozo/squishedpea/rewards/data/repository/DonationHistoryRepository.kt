/*
 * Runs the charity donation history query for a card and a month count on the IO dispatcher and
 * maps the Apollo response to a PeapodResult.
 */
package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.CharityDonationHistoryQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads a loyalty card's charity donations of the last months. */
class DonationHistoryRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    suspend fun getDonationHistory(
        cardNumber: String,
        pastMonths: Int,
    ): PeapodResult<CharityDonationHistoryQuery.CharityDonationHistory> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().query(CharityDonationHistoryQuery(cardNumber, pastMonths)).execute()
            val data = response.data?.charityDonationHistory
            // pastMonths is passed through unchecked. GraphQL errors take precedence over data, a
            // missing history gives NullOrEmpty, and any thrown exception gives Failure.
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }
}
