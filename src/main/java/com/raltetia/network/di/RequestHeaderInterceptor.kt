package com.raltetia.network.di

import android.content.Context
import android.os.Build
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.utilities.Utils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for adding required headers to Rokt Network requests.
 *
 * This interceptor adds the headers that identify the SDK, the device and the partner app
 * to OkHttp requests sent to the Rokt API.
 *
 * @property config Configuration containing partner app details like version, package name, etc.
 * @property context Android context used to obtain the UI locale.
 */
internal class RequestHeaderInterceptor(
    private val config: PartnerAppConfig,
    private val context: Context
) : Interceptor {

    /**
     * Adds required headers to the outgoing request.
     *
     * The following headers are added:
     * - Accept and Content-Type: Both set to "application/json"
     * - Rokt SDK version, schema version, and OS info
     * - Device model information (manufacturer and model)
     * - Package information from the partner app config
     * - Current UI locale
     *
     * @param chain The chain of interceptors
     * @return Response from the original request with added headers
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // addHeader appends rather than replaces, so a header already on the incoming request ends
        // up with two values.
        val requestBuilder = original.newBuilder().apply {
            addHeader("Accept", "application/json")
            addHeader("Content-Type", "application/json")
            addHeader("rokt-sdk-version", "4.5.1")
            addHeader("rokt-layout-schema-version", "2.0")
            addHeader("rokt-os-type", "Android")
            addHeader("rokt-os-version", Build.VERSION.RELEASE)
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            // startsWith is case-sensitive. Manufacturer "acme" with model "acme X1" sends
            // capitalize("acme X1"), not a doubled prefix, but "Acme" with "acme X1" still gets
            // the prefix.
            val deviceModel = if (model.startsWith(manufacturer)) {
                with(Utils) { model.capitalize() }
            } else {
                with(Utils) { manufacturer.capitalize() } + " " + model
            }
            addHeader("rokt-device-model", deviceModel)
            addHeader("rokt-package-name", config.clientPackageName)
            addHeader("rokt-package-version", config.appVersion)
            addHeader("rokt-tag-id", config.roktTagId)
            addHeader("rokt-sdk-framework-type", config.frameworkType)
            // Only the first, highest-priority UI locale is sent. Configuration.locales needs API
            // 24 or later.
            addHeader("rokt-ui-locale", context.resources.configuration.locales[0].toString())
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
