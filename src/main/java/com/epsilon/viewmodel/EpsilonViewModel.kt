package com.epsilon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.epsilon.network.EpsilonApiInterface
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reports the app's page and action events (home, search, cart, coupon clip, sign-in, weekly ad)
 * to the ad-measurement server: the event, the app's package, and two device or version values
 * as each screen gives them. A failed report is only logged. The screens call it under several
 * names; each sends the same event.
 */
class EpsilonViewModel @Inject constructor(
    private val api: EpsilonApiInterface
) : ViewModel() {

    fun trackEvent(eventName: String, packageName: String, first: Any?, second: Any?) {
        viewModelScope.launch {
            try {
                api.sendEvent(
                    mapOf(
                        "event" to eventName,
                        "app" to packageName,
                        "appInfo" to first?.toString().orEmpty(),
                        "deviceInfo" to second?.toString().orEmpty()
                    )
                )
            } catch (e: Exception) {
                Timber.w(e, "Epsilon event %s not sent", eventName)
            }
        }
    }

    fun sendEvent(eventName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(eventName, packageName, first, second)

    fun logPageView(pageName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(pageName, packageName, first, second)

    fun loadBanner(pageName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(pageName, packageName, first, second)

    fun addEpsilonApp(eventName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(eventName, packageName, first, second)

    fun sendSignInEvent(eventName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(eventName, packageName, first, second)

    fun b(eventName: String, packageName: String, first: Any?, second: Any?) =
        trackEvent(eventName, packageName, first, second)
}
