/*
 * Declares the suspending network operations used elsewhere: initialising, loading an experience
 * by id, posting events, timings and diagnostics to URLs the caller supplies, and fetching icon
 * and font resources. RoktNetworkDataSourceImpl implements it by delegating to RoktApi.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

internal interface RoktNetworkDataSource {
    suspend fun initialize(): NetworkInitResponse
    suspend fun getExperience(experienceId: String, request: LayoutRequest): NetworkExperienceResponse
    suspend fun sendEvents(url: String, events: ArrayList<*>)
    suspend fun sendTimings(url: String, sessionId: String, token: String, request: TimingsRequest)
    /**
     * Returns the raw Response, so the caller has to check the status itself.
     */
    suspend fun fetchRoktIcons(@Url roktIconsUrl: String): Response<Void>
    suspend fun fetchCustomFont(@Url customFontUrl: String): ResponseBody
    suspend fun sendDiagnostics(url: String, request: NetworkDiagnosticRequest)
}
