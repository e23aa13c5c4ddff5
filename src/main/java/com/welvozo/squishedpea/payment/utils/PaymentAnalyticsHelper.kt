/*
 * Reports a link click to AnalyticsHelper as a "click" event whose map has only link text, URL and
 * site location, with an empty list as the second argument.
 */
package com.welvozo.squishedpea.payment.utils

import com.welvozo.squishedpea.analytics.AnalyticsHelper

import kotlin.collections.emptyList
import kotlin.collections.mapOf

object PaymentAnalyticsHelper {

    fun trackLinkClick(linkText: String?, linkUrl: String, siteLocation: String) {
        AnalyticsHelper.trackEvent(
            mapOf(
                "link_text" to linkText,
                "link_url" to linkUrl,
                "site_location" to siteLocation
            ),
            emptyList<Any>(),
            "click"
        )
    }

}
