/*
 * Sends a click event to AnalyticsHelper with a six-key link map and an empty list, where "result"
 * is always an empty string.
 */
package com.welvozo.squishedpea.payment.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper

import kotlin.collections.emptyList
import kotlin.collections.mapOf

object EBTAnalyticsHelper {

    fun trackLinkClick(
        linkText: String?,
        linkUrl: String = "",
        siteLocation: String?,
        action: String = "",
        type: String?
    ) {
        // When the caller omits linkUrl or action, those keys still appear with empty strings.
        AnalyticsHelper.trackEvent(
            mapOf(
                "link_text" to linkText,
                "link_url" to linkUrl,
                "site_location" to siteLocation,
                "action" to action,
                "result" to "",
                "type" to type
            ),
            emptyList<Any>(),
            "click"
        )
    }

}
