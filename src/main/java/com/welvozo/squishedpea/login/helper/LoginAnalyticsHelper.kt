/*
 * Reports a link click to analytics as a "click" event, packing the link details under fixed keys;
 * the action is lowercased with the root locale so device language cannot change it.
 */
package com.welvozo.squishedpea.login.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import java.util.Locale

object LoginAnalyticsHelper {

    fun trackLinkClick(
        linkText: String?,
        linkUrl: String,
        siteLocation: String?,
        action: String,
        type: String
    ) {
        mutableMapOf(
            "link_text" to linkText,
            "link_url" to linkUrl,
            "site_location" to siteLocation,
            "action" to action.lowercase(Locale.ROOT),
            "type" to type
        ).let { data ->
            AnalyticsHelper.trackEvent(data = data, message = "click")
        }
    }
}
