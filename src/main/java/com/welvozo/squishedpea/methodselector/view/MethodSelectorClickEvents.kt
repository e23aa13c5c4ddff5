package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/**
 * A click in [moduleName] of [pageName] as the method selector's cancel sheet reports it: the
 * link's name and the event's type.
 */
fun AnalyticsHelper.logClick(moduleName: String, pageName: String, linkName: String, eventName: String) = logEvent(
    mapOf("link_text" to moduleName, "site_location" to pageName, "link_name" to linkName, "type" to eventName),
    emptyList(),
    "click"
)
