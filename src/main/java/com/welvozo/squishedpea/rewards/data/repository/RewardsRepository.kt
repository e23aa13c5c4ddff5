/*
 * Reads and changes a loyalty card's rewards through Apollo queries and mutations. Every method
 * takes the client from its lazy holder and runs one operation on the IO dispatcher. Except for
 * the flex switch, each turns the response into a PeapodResult: GraphQL errors first as
 * ErrorResponse, then missing data as NullOrEmpty, otherwise Success, with thrown exceptions as
 * Failure. The flex switch instead hands the raw response to the caller.
 */
package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetFuelRewardsConnectionInfoQuery
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.GetRewardsPreferenceQuery
import com.welvozo.squishedpea.RedeemLoyaltySpecialOfferMutation
import com.welvozo.squishedpea.RewardsPrefFlexMutation
import com.welvozo.squishedpea.SavingsHistoryQuery
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.type.TripsPeriod
import com.welvozo.squishedpea.application.data.PeapodResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A loyalty card's rewards: its balances, its bonus offers, its rewards preference (and the
 * switch to the flex program), and the link to the fuel rewards partner.
 */
class RewardsRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    suspend fun getRewardsInfo(
        cardNumber: String,
        storeNumber: String,
    ): PeapodResult<GetRewardsInfoQuery.RewardsInfo> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().query(GetRewardsInfoQuery(cardNumber, storeNumber)).execute()
            val data = response.data?.rewardsInfo
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /**
     * The four arguments go straight into the query. orderId and serviceLocationId are non-null
     * strings here, so callers must supply some value.
     */
    suspend fun getBonusOffers(
        cardNumber: String,
        offerType: String,
        orderId: String,
        serviceLocationId: String,
    ): PeapodResult<List<GetBonusOffersListQuery.LoyaltyOffersV2?>> = withContext(Dispatchers.IO) {
        try {
            val response = client.get()
                .query(GetBonusOffersListQuery(cardNumber, offerType, orderId, serviceLocationId)).execute()
            val data = response.data?.loyaltyOffersV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                // isNullOrEmpty turns an empty offer list into NullOrEmpty rather than an empty
                // Success. A non-empty list may still hold null offers, as its element type
                // allows.
                data.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /**
     * The preference comes back as a plain string and is passed on without checking its value.
     */
    suspend fun getRewardsPreference(cardNumber: String): PeapodResult<String> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().query(GetRewardsPreferenceQuery(cardNumber)).execute()
            val data = response.data?.rewardsPreference
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    suspend fun getFuelRewardsConnectionInfo(cardNumber: String): PeapodResult<String> = withContext(Dispatchers.IO) {
        try {
            val response = client.get().query(GetFuelRewardsConnectionInfoQuery(cardNumber)).execute()
            val data = response.data?.fuelRewardsConnectionInfo
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                // Unlike the preference, a zero-length connection string also counts as
                // NullOrEmpty here.
                data.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** Moves the card to the flex rewards program; null when the call itself failed. */
    suspend fun setRewardsPrefFlex(cardNumber: String): ApolloResponse<RewardsPrefFlexMutation.Data>? =
        withContext(Dispatchers.IO) {
            try {
                // The response is returned whatever it holds. GraphQL errors are not inspected, so
                // the caller must check hasErrors itself, and only a thrown exception yields null.
                client.get().mutation(RewardsPrefFlexMutation(cardNumber)).execute()
            } catch (e: Exception) {
                null
            }
        }

    /** Spends the card's points on a special offer (activates it). */
    suspend fun redeemSpecialOffer(
        cardNumber: String,
        offerId: String,
    ): PeapodResult<RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer> = withContext(Dispatchers.IO) {
        try {
            // offerId is sent as given. A response with errors gives ErrorResponse even if it also
            // carries the offer.
            val response = client.get().mutation(RedeemLoyaltySpecialOfferMutation(cardNumber, offerId)).execute()
            val data = response.data?.redeemLoyaltyOffer
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** The card's savings over [period]: its summary and the page of trips from [offset] ([pageSize] of them). */
    suspend fun getSavingsHistory(
        cardNumber: String,
        offset: Int,
        pageSize: Int,
        period: TripsPeriod,
    ): PeapodResult<SavingsHistoryQuery.SavingsHistory> = withContext(Dispatchers.IO) {
        try {
            // Both values are sent explicitly via Optional.present, with no conversion here. For
            // example, offset 20 and pageSize 10 become PaginationInput(20, 10), so any paging
            // arithmetic is the caller's.
            val pagination = PaginationInput(Optional.present(offset), Optional.present(pageSize))
            val response = client.get().query(SavingsHistoryQuery(cardNumber, pagination, period)).execute()
            val data = response.data?.savingsHistory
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
