/*
 * Retrofit endpoints the SDK calls as suspend functions. Init and experience fetch use paths
 * relative to the base URL. Fonts, icons, timings, diagnostics and event batches go to absolute
 * URLs the caller passes.
 */
package com.raltetia.network.api

import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The SDK's REST endpoints. Calls that take a url are sent to that address as given.
 */
internal interface RoktApi {
    /**
     * Returns the unparsed body, which the caller must consume and close.
     */
    @GET
    suspend fun fetchCustomFont(@Url customFontUrl: String): ResponseBody

    @GET("v1/init")
    suspend fun initialize(): NetworkInitResponse

    /**
     * Session id and tracking token travel as headers, not in the body.
     */
    @POST
    suspend fun sendTimings(
        @Url url: String,
        @Header("rokt-session-id") sessionId: String,
        @Header("rokt-tracking-token") token: String,
        @Body request: TimingsRequest,
    )

    /**
     * Response<Void> yields only status and headers; no body is read.
     */
    @GET
    suspend fun fetchRoktIcons(@Url roktIconsUrl: String): Response<Void>

    @POST
    suspend fun sendDiagnostics(@Url url: String, @Body request: NetworkDiagnosticRequest)

    @POST
    suspend fun sendEvents(@Url url: String, @Body events: ArrayList<NetworkEventRequest>)

    /**
     * Wrapped in Response, so non-2xx replies return rather than throw.
     */
    @POST("v1/experiences/{experienceId}")
    suspend fun getExperience(
        @Path("experienceId") experienceId: String,
        @Body request: LayoutRequest,
    ): Response<NetworkExperienceResponse>
}
