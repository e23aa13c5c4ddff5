package com.epsilon.network

import retrofit2.http.Body
import retrofit2.http.POST

/** The ad-measurement server's call: one page or action event of the app. */
interface EpsilonApiInterface {
    @POST("epsilon/event")
    suspend fun sendEvent(@Body event: Map<String, String>)
}
