/*
 * Declares a LiveData<Boolean> with an inner network callback. The callback can reach the
 * enclosing instance, but nothing here registers it or posts a value.
 */
package com.welvozo.squishedpea.utils

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectionMonitoring : LiveData<Boolean>() {

    inner class ConnectionNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Always fails with a NullPointerException
            throw NullPointerException()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Always fails with a NullPointerException
            throw NullPointerException()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            // Always fails with a NullPointerException
            throw NullPointerException()
        }

        /**
         * Only defers to the base implementation, so losing a network has no effect here.
         */
        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
        }

    }

}
