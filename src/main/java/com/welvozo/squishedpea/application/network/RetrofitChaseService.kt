package com.welvozo.squishedpea.application.network

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The payment processor's card front end (the client of [NetworkModule.getChaseClient]): the add-card
 * form's protected card goes here to be kept on the shopper's account.
 */
interface RetrofitChaseService {

    /** Keeps the protected card; the answer carries the new card's caps id, or the refusal's message. */
    @POST("chase/AddCreditAndDebitCard")
    suspend fun addCreditAndDebitCard(@Body paymentDetails: JsonObject): JsonObject
}
