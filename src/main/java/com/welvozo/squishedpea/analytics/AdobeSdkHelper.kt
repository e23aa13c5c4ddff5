package com.welvozo.squishedpea.analytics

import com.welvozo.squishedpea.application.RemoteConfig
import timber.log.Timber

/**
 * The app's door to the experience-cloud analytics SDK. That SDK is not served here, so this
 * helper is a plain stand-in: events are written to the log, and there is no visitor id (ECID) or
 * app id to add to web links.
 */
object AdobeSdkHelper {

    /** Set once remote config is loaded; null until then. */
    @JvmStatic
    @get:JvmName("remoteConfigValue")
    var remoteConfig: RemoteConfig? = null

    @JvmStatic
    fun getRemoteConfig(): RemoteConfig? = remoteConfig

    @JvmStatic
    fun getEcid(): String = ""

    @JvmStatic
    fun getAppId(): String = ""

    @JvmStatic
    fun trackEvent(data: Map<String, String>, items: List<Map<String, Any?>>, eventName: String) {
        Timber.d("analytics event %s %s items=%s", eventName, data, items)
    }

    @JvmStatic
    fun logItemLists(parameters: Map<String, Any?>, items: List<Map<String, Any?>>, eventName: String) {
        Timber.d("analytics items %s %s items=%s", eventName, parameters, items)
    }
}
