package com.norlelin.data.model

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sponsored-products tracking endpoints: one call per product interaction, one per batch of
 * products viewed. Each returns the whole response, so the caller checks the status itself.
 */
interface QuotientElevaateService {
    @GET("track/interaction")
    suspend fun trackProductInteraction(
        @Query("apiKey") apiKey: String,
        @Query("trackingKey") trackingKey: String,
        @Query("sponsoredId") sponsoredId: String,
        @Query("position") productIndex: Int,
        @Query("eventType") eventType: String,
        @Query("shopperId") shopperId: String,
        @Query("sessionId") sessionId: String,
        @Query("sessionPosition") sessionPosition: Int,
        @Query("fulfillmentType") fulfillmentType: Int,
        @Query("clientCode") clientCode: String,
        @Query("impressionId") impressionId: String?,
        @Query("listIndex") listIndex: Int,
    ): Response<TrackInteractionResponse>

    @GET("track/view")
    suspend fun trackProductView(
        @Query("apiKey") apiKey: String,
        @Query("trackingKey") trackingKey: String,
        @Query("sponsored") sponsored: String,
    ): Response<TrackViewResponse>
}
