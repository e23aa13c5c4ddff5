/*
 * Reports a link click on the current order as one "click" analytics event with the order's
 * transaction ID and the link's details.
 */
package com.welvozo.squishedpea.orderstatus.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper

object CurrentOrderAnalyticsHelper {
    /**
     * Sends a "click" analytics event for a link related to the current order.
     */
    @JvmStatic
    fun trackLinkClick(
        transactionId: String,
        result: String,
        linkText: String?,
        linkUrl: String,
        siteLocation: String?,
        action: String,
        type: String?
    ) {
        // Null link text, site location or type still goes into the map as a key with a null
        // value, and the list argument here is always empty.
        AnalyticsHelper.trackEvent(
            hashMapOf(
                "action" to action,
                "transaction_id" to transactionId,
                "result" to result,
                "link_text" to linkText,
                "link_url" to linkUrl,
                "site_location" to siteLocation,
                "type" to type
            ), listOf<Any>(), "click"
        )
    }
}
