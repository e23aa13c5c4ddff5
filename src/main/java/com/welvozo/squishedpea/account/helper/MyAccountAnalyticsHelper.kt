/*
 * Sends account-area analytics events through AnalyticsHelper.logEvent. Link clicks are logged
 * under the event name "navigation" and account actions under "account", and both always pass an
 * empty item list. Parameter values may be null and are passed on unchanged.
 */
package com.welvozo.squishedpea.account.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper

object MyAccountAnalyticsHelper {

    /**
     * Track navigation link click.
     */
    fun trackNavigationLink(linkText: String?, linkUrl: String?, siteLocation: String, type: String?) {
        // siteLocation is the only parameter that cannot be null here.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "type" to type,
                "link_text" to linkText,
                "link_url" to linkUrl,
                "site_location" to siteLocation
            ),
            items = emptyList(),
            eventName = "navigation"
        )
    }

    // region Account Actions

    /**
     * Track account action events.
     */
    fun trackAccountAction(
        action: String?,
        type: String = "",
        response: String = "",
        siteLocation: String,
        linkText: String? = "",
    ) {
        // The map is mutable so that a "result" key can be added after it is built. Omitted type
        // and response arguments are sent as "", not left out.
        val params = mutableMapOf(
            "action" to action,
            "type" to type,
            "response" to response,
            "site_location" to siteLocation,
            "link_text" to linkText,
            )
        // The result is always empty, so it is never added.
        val result = ""
        if (result.isNotEmpty()) {
            params["result"] = result
        }
        AnalyticsHelper.logEvent(
            parameters = params,
            items = emptyList(),
            eventName = "account"
        )
    }
}
