/*
 * Adapts RoktApi to RoktNetworkDataSource. Only initialize and getExperience go through retry.
 * getExperience also turns an unusable response into an exception and copies a response header
 * onto the parsed body.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.RoktApi
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
internal class RoktNetworkDataSourceImpl(
    private val roktApi: RoktApi,
) : RoktNetworkDataSource {

    companion object {
        private const val EXPERIENCE_TYPE_HEADER_KEY = "rokt-experience-type"
    }

    /**
     * Uses the default three attempts from retry.
     */
    override suspend fun initialize() = retry {
        roktApi.initialize()
    }

    override suspend fun getExperience(
        experienceId: String,
        request: LayoutRequest,
    ) = retry {
        roktApi.getExperience(
            experienceId = experienceId,
            request = request,
        )
    }.run {
        // Error statuses come back as a returned Response rather than a thrown exception, so they
        // are checked here, after retrying has finished. A null body or an unsuccessful status
        // throws IllegalStateException with the HTTP message.
        body()?.let { response ->
            if (!isSuccessful) {
                // If there are errors / no content, force error
                throw IllegalStateException(message())
            } else {
                response.apply {
                    // this@run is the Response, so the body gets the header's value, or null when
                    // the header is absent.
                    experienceTypeHeader = this@run.headers()[EXPERIENCE_TYPE_HEADER_KEY]
                }
            }
        } ?: throw IllegalStateException(message())
    }

    @Suppress("UNCHECKED_CAST") // the body's element type is what the JSON converter writes
    override suspend fun sendEvents(url: String, events: ArrayList<*>) {
        // Generic erasure means this cast is not checked at runtime, and the elements are passed
        // on unchanged.
        roktApi.sendEvents(url, events as ArrayList<NetworkEventRequest>)
    }

    /**
     * None of the calls from here down are wrapped in retry, so a single failure reaches the
     * caller.
     */
    override suspend fun sendTimings(
        url: String,
        sessionId: String,
        token: String,
        request: TimingsRequest,
    ) {
        roktApi.sendTimings(
            url,
            sessionId,
            token,
            request,
        )
    }

    override suspend fun fetchRoktIcons(roktIconsUrl: String) = roktApi.fetchRoktIcons(roktIconsUrl)
    override suspend fun fetchCustomFont(customFontUrl: String): ResponseBody = roktApi.fetchCustomFont(customFontUrl)

    override suspend fun sendDiagnostics(url: String, request: NetworkDiagnosticRequest) {
        roktApi.sendDiagnostics(url, request)
    }
}
