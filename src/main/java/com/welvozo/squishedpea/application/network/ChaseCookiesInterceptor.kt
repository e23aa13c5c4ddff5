package com.welvozo.squishedpea.application.network

import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.utils.AuthUtility
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the card front end with the merchant's cookie: the merchant id the remote
 * config names for the card-protection session.
 */
class ChaseCookiesInterceptor(
    private val authUtil: AuthUtility,
    private val remoteConfig: RemoteConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val merchantId = remoteConfig.chaseMerchantId
        val request = chain.request().newBuilder().apply {
            if (merchantId.isNotEmpty()) header("Cookie", "merchantId=$merchantId")
        }.build()
        return chain.proceed(request)
    }
}
