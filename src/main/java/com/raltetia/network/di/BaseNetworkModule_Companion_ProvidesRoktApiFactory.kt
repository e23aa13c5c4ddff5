/*
 * Creates the Retrofit implementation of RoktApi. Each get() takes the Json instance, OkHttpClient
 * and base URL from their providers and builds Retrofit over that client and URL. It registers a
 * kotlinx.serialization converter, so request and response bodies are encoded and decoded with the
 * supplied Json.
 */
package com.raltetia.network.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.raltetia.network.api.RoktApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class BaseNetworkModule_Companion_ProvidesRoktApiFactory(
  private val jsonProvider: Provider<Json>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: InstanceFactory<String>,
) : Factory<RoktApi> {
  override fun `get`(): RoktApi {
    val json = jsonProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    val baseUrl = baseUrlProvider.get()
    // Retrofit's baseUrl throws IllegalArgumentException for an unparsable URL, or for a URL with
    // a path that does not end in "/".
    val builder = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
    // The constant is a valid media type, so this never throws.
    val contentType = requireNotNull("application/json".toMediaTypeOrNull())
    return builder.addConverterFactory(json.asConverterFactory(contentType)).build()
        .create(RoktApi::class.java)
  }
}
