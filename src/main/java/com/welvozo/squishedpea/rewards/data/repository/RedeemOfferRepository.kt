package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.RedeemLoyaltyOfferMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.type.RewardRedemptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns loyalty points into a reward (grocery dollars or gas savings) on the user's card.
 */
class RedeemOfferRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    /**
     * Success carries the server's answer; GraphQL errors give ErrorResponse, a thrown exception
     * Failure.
     */
    suspend fun redeemPoints(
        cardNumber: String,
        points: Int,
        redemptionType: RewardRedemptionType,
    ): PeapodResult<RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().mutation(RedeemLoyaltyOfferMutation(cardNumber, points, redemptionType)).execute()
            val data = response.data?.redeemLoyaltyPoints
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
