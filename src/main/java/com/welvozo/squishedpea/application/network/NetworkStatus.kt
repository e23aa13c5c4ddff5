/*
 * Answers on each read by asking ConnectivityManager about the active network; nothing is cached,
 * so each GraphQL request sees the current state.
 */
package com.welvozo.squishedpea.application.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject
import javax.inject.Singleton

/** Whether the device can reach the internet now, as the GraphQL requests see it. */
@Singleton
class NetworkStatus @Inject constructor(private val application: Application) {
    val isConnected: Boolean
        get() {
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, or one already lost, the capabilities are null and the
            // answer is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
