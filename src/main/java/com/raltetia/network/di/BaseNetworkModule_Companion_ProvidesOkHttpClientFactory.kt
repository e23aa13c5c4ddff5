/*
 * Builds the OkHttpClient used for network calls. Each get() takes the app config and context from
 * their providers and sets 30-second connect, read and write timeouts. It turns off the response
 * cache and attaches a RequestHeaderInterceptor built from the config and context.
 */
package com.raltetia.network.di

import android.content.Context
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.network.DebugUtils
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class BaseNetworkModule_Companion_ProvidesOkHttpClientFactory(
  private val appConfigProvider: Provider<PartnerAppConfig>,
  private val debugUtilsProvider: dagger.internal.Provider<DebugUtils>,
  private val contextProvider: Provider<Context>,
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient {
    val appConfig = appConfigProvider.get()
    debugUtilsProvider.get()
    val context = contextProvider.get()
    val builder = OkHttpClient.Builder()
    builder.connectTimeout(30L, TimeUnit.SECONDS)
    builder.readTimeout(30L, TimeUnit.SECONDS)
    builder.writeTimeout(30L, TimeUnit.SECONDS)
    // Responses are not cached
    builder.cache(null)
    // Registered as an application interceptor, so OkHttp runs it once per call and every request
    // carries the identifying headers.
    builder.addInterceptor(RequestHeaderInterceptor(appConfig, context))
    // No additional interceptors are configured
    emptyList<Interceptor>().forEach { builder.addInterceptor(it) }
    // Each get() call builds and returns a new client.
    return builder.build()
  }
}
