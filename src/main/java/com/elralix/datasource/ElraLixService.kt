/*
 * Retrofit declarations of the ads server's POST calls; each body is serialized by the client's
 * converter, and the report and order calls return no body.
 */
package com.elralix.datasource

import com.elralix.model.CitrusAd
import com.elralix.model.CitrusAdBelowBannerX
import com.elralix.model.CitrusOrdersData
import retrofit2.http.Body
import retrofit2.http.POST

/** The sponsored-ads server's calls: ads for a slot, the click and impression reports, orders. */
interface ElraLixService {
    @POST("ads/bannerx")
    suspend fun bannerX(@Body request: Map<String, @JvmSuppressWildcards Any?>): List<CitrusAd>

    @POST("ads/belowbannerx")
    suspend fun belowBannerX(@Body request: Map<String, @JvmSuppressWildcards Any?>): List<CitrusAdBelowBannerX>

    @POST("ads/click")
    suspend fun click(@Body report: Map<String, String>)

    @POST("ads/impression")
    suspend fun impression(@Body report: Map<String, String>)

    @POST("ads/orders")
    suspend fun orders(@Body orders: CitrusOrdersData)
}
