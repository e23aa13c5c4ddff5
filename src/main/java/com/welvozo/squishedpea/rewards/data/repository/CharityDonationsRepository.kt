/*
 * Fetches a card's rewards balances and the charity region's CMS parts for a store, and sends
 * point donations, all through Apollo. Each public method only builds and runs its operation, then
 * returns a Triple of error flag, error list and extracted data. The private call helper runs that
 * block on the IO dispatcher and maps the Triple to a PeapodResult the same way for all three
 * methods.
 */
package com.welvozo.squishedpea.rewards.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetCmsWithMessageKeyAndTextQuery
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.RedeemLoyaltyDonationsMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.type.AppTargets
import com.welvozo.squishedpea.type.RegionParam
import com.welvozo.squishedpea.type.ScreenSizes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rewards tab's donations screen: the card's balances, the charity's page content (the CMS region
 * charity_donation, as message keys and texts) and the donation of a card's points.
 */
class CharityDonationsRepository(
    private val client: dagger.Lazy<ApolloClient>,
) {
    suspend fun getRewardsInfo(
        cardNumber: String,
        storeNumber: String,
    ): PeapodResult<GetRewardsInfoQuery.RewardsInfo> = call {
        val response = client.get().query(GetRewardsInfoQuery(cardNumber, storeNumber)).execute()
        Triple(response.hasErrors(), response.errors, response.data?.rewardsInfo)
    }

    /** The charity's texts for the store: each part's message key and text, in the CMS's order. */
    suspend fun getCharityContents(storeNumber: String): PeapodResult<List<Pair<String, String?>>> = call {
        val response = client.get().query(
            GetCmsWithMessageKeyAndTextQuery(
                AppTargets.Native, ScreenSizes.Mobile, storeNumber,
                Optional.present(listOf(RegionParam(CHARITY_DONATION_REGION)))
            )
        ).execute()
        // Flattens regions, then contents, then parts, dropping null entries and parts without a
        // message key. Example: one region whose content holds parts (key title, text Give) and
        // (no key) yields [(title, Give)]. If regionContents is present but nothing survives, the
        // result is an empty list, which call reports as Success, not NullOrEmpty.
        val parts = response.data?.cmsContentV2?.regionContents
            ?.flatMap { it?.onRegionContent?.contents.orEmpty() }
            ?.flatMap { it?.scheduledContentData?.parts.orEmpty() }
            ?.mapNotNull { part -> part?.messageKey?.let { it to part.messageText } }
        Triple(response.hasErrors(), response.errors, parts)
    }

    suspend fun redeemPoints(
        cardNumber: String,
        points: Int,
    ): PeapodResult<RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation> = call {
        val response = client.get().mutation(RedeemLoyaltyDonationsMutation(cardNumber, points)).execute()
        Triple(response.hasErrors(), response.errors, response.data?.redeemLoyaltyDonation)
    }

    private suspend fun <T> call(
        block: suspend () -> Triple<Boolean, List<com.apollographql.apollo3.api.Error>?, T?>,
    ): PeapodResult<T> = withContext(Dispatchers.IO) {
        try {
            val (hasErrors, errors, data) = block()
            // Errors take precedence over data. A null data value, from a missing field or a null
            // anywhere in the chain, gives NullOrEmpty.
            when {
                hasErrors -> PeapodResult.ErrorResponse(errors)
                data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(data)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    companion object {
        const val CHARITY_DONATION_REGION = "charity_donation"
    }
}
