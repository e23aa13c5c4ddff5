/*
 * Wraps the ads Retrofit service and the Apollo GraphQL client behind suspend calls. The two ad
 * requests share one body built by request, which flattens the screen filter into priceZone and
 * manufacturerIds keys. The click, impression, ad and order calls return the service result
 * directly, so their exceptions reach the caller; only getNativeShelfHeader catches, folding the
 * GraphQL outcome into a PeapodResult.
 */
package com.elralix.datasource

import com.apollographql.apollo3.ApolloClient
import com.elralix.model.CitrusAd
import com.elralix.model.CitrusAdBelowBannerX
import com.elralix.model.CitrusOrdersData
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import javax.inject.Inject

/**
 * The sponsored-ads calls: ads and reports go to the ads server, the shelf header over GraphQL.
 * A request names the catalog, content standard and slot, the screen, the search term and the
 * screen's filters (price zone, manufacturers).
 */
class ElraLixRemoteDataSource @Inject constructor(
    private val serverClient: ApolloClient,
    private val service: ElraLixService
) {
    /**
     * The report body carries the three values exactly as given, as a string map.
     */
    suspend fun elraLixClickCall(adId: String, userId: String, timestamp: String) =
        service.click(mapOf("adId" to adId, "userId" to userId, "timestamp" to timestamp))

    suspend fun elraLixImpressionsCall(adId: String, userId: String, timestamp: String) =
        service.impression(mapOf("adId" to adId, "userId" to userId, "timestamp" to timestamp))

    suspend fun citrusBannerXCall(
        catalogId: String, contentStandardId: String, slotId: String, screenName: String,
        searchTerm: String, filterScreen: FilterScreen?
    ): List<CitrusAd> =
        service.bannerX(request(catalogId, contentStandardId, slotId, screenName, searchTerm, filterScreen))

    suspend fun citrusCallForBelowBannerX(
        catalogId: String, contentStandardId: String, slotId: String, screenName: String,
        searchTerm: String, filterScreen: FilterScreen
    ): List<CitrusAdBelowBannerX> =
        service.belowBannerX(request(catalogId, contentStandardId, slotId, screenName, searchTerm, filterScreen))

    suspend fun getNativeShelfHeader(serviceLocationId: String, searchKeyword: String): PeapodResult<List<ShelfBannerQuery.Content>> =
        try {
            val response = serverClient.query(ShelfBannerQuery(serviceLocationId, searchKeyword)).execute()
            // Null data, null region entries or null contents each collapse to empty; regions with
            // contents [a, null] and null give [a].
            val contents = response.data?.cmsContentV2?.regionContents.orEmpty()
                .flatMap { it?.onRegionContent?.contents.orEmpty() }.filterNotNull()
            // Errors win: when the response has errors, any contents gathered above are dropped
            // and the errors are returned instead.
            if (response.hasErrors()) PeapodResult.ErrorResponse(response.errors) else PeapodResult.Success(contents)
        } catch (e: Exception) {
            // Any exception thrown by the query, such as a network failure, becomes Failure
            // instead of reaching the caller.
            PeapodResult.Failure(e)
        }

    suspend fun sendOrderDetailsToCitrus(citrusOrdersData: CitrusOrdersData) = service.orders(citrusOrdersData)

    private fun request(
        catalogId: String, contentStandardId: String, slotId: String, screenName: String,
        searchTerm: String, filterScreen: FilterScreen?
    ): Map<String, Any?> = mapOf(
        "catalogId" to catalogId,
        "contentStandardId" to contentStandardId,
        "slotId" to slotId,
        "screen" to screenName,
        "searchTerm" to searchTerm,
        "priceZone" to when (filterScreen) {
            is FilterScreen.HomePage -> filterScreen.priceZone
            is FilterScreen.SearchResult -> filterScreen.priceZone
            is FilterScreen.PastPurchases -> filterScreen.priceZone
            // Without a screen no price zone is sent; manufacturerIds is set only for
            // PastPurchases and is null otherwise.
            null -> null
        },
        "manufacturerIds" to (filterScreen as? FilterScreen.PastPurchases)?.manufacturerIds
    )
}
