/*
 * Publishes whether the device can reach the internet as LiveData<Boolean>. A network callback is
 * registered while the LiveData has active observers and unregistered when it has none. Reports of
 * internet or Wi-Fi trigger a blocking reachability probe on Dispatchers.IO that posts true only
 * on success. Loss posts false immediately.
 */
package com.welvozo.squishedpea.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectivityMonitorService : LiveData<Boolean>() {

    /**
     * Must be assigned before the first observer becomes active, or onActive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectivityManager: ConnectivityManager
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    override fun onActive() {
        super.onActive()

        // A fresh callback is built on each activation, and onInactive unregisters this latest
        // instance.
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapability: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                var hasCapability = false
                var hasTransport = false

                // Null capabilities leave both flags false, so nothing is posted.
                networkCapability?.let {
                    hasCapability = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    hasTransport = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
                if (hasCapability || hasTransport) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // A failed probe posts nothing, so the last value remains.
                        if (CheckInternetAvailability.isInternetAvailable()) {
                            withContext(Dispatchers.Main) {
                                postValue(true)
                            }
                        }
                    }
                }
            }

            override fun onCapabilitiesChanged(
                network: Network, networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)

                val hasCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

                // Neither internet nor Wi-Fi posts false at once. Otherwise the probe decides, so
                // a Wi-Fi network with no route still never posts true.
                if (!hasCapability && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    postValue(false)
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        if (CheckInternetAvailability.isInternetAvailable()) {
                            withContext(Dispatchers.Main) {
                                postValue(true)
                            }
                        }
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(false)
            }
        }

        // Only networks that declare the internet capability trigger these callbacks.
        val networkRequest: NetworkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

        connectivityManager.registerNetworkCallback(
            networkRequest, connectivityManagerCallback
        )
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

}
