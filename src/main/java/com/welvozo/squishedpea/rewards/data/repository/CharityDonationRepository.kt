/*
 * Sends the loyalty donation mutation for a card and a point count on the IO dispatcher and folds
 * the Apollo response into a PeapodResult. The client is taken from its lazy holder only inside
 * the call.
 */
package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.RedeemLoyaltyDonationsMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Gives a loyalty card's points to the charity program. */
class CharityDonationRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    suspend fun donatePoints(
        cardNumber: String,
        points: Int,
    ): PeapodResult<RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().mutation(RedeemLoyaltyDonationsMutation(cardNumber, points)).execute()
            val data = response.data?.redeemLoyaltyDonation
            // Errors are checked first, so a response holding both errors and a donation gives
            // ErrorResponse. NullOrEmpty is only for an error-free response without the field.
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            // Any exception thrown while building or running the call becomes Failure instead of
            // escaping.
            PeapodResult.Failure(e)
        }
    }
}
