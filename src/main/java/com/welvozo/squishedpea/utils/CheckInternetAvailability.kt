package com.welvozo.squishedpea.utils

import java.io.IOException
import java.net.URL
import com.welvozo.squishedpea.application.network.NetworkModule
import java.net.HttpURLConnection

/*
Based on checking URL availability: the server the setting names (NetworkModule.SERVER_URL_PROPERTY),
or Google when it is unset
* This returns true on a success without involving supervisorScope, coroutines and etc
* */

object CheckInternetAvailability {
    /**
     * Blocks on the network, so never call it on the main thread, where Android throws
     * NetworkOnMainThreadException.
     */
    fun isInternetAvailable() : Boolean {
        // Only IOException maps to false; any other exception propagates to the caller.
        try {
            val url = URL(System.getProperty(NetworkModule.SERVER_URL_PROPERTY) ?: "https://www.google.com")
            val urlConnect = url.openConnection() as HttpURLConnection
            urlConnect.setRequestProperty("User-Agent", "Test")
            urlConnect.setRequestProperty("Connection", "close")
            urlConnect.connectTimeout = 1500
            // Success means only that connect() returned within 1500 ms; no response is read.
            urlConnect.connect()
            urlConnect.disconnect()
            return true
        } catch (e: IOException) {

        }
        return false
    }
}
