package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.RedeemLoyaltyOfferMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.type.RewardRedemptionType

/**
 * Turns loyalty points into gas savings on the user's card (the redemption of [RedeemOfferRepository]
 * with the gas savings type).
 */
class GasSavingsRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    suspend fun redeemGasSavings(
        cardNumber: String,
        points: Int,
    ): PeapodResult<RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints> =
        RedeemOfferRepository(client).redeemPoints(cardNumber, points, RewardRedemptionType.GAS_SAVINGS)
}
