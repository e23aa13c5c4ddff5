package com.welvozo.squishedpea.registration.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/**
 * A button of the failed card link's sheet, in the form CreateAccountFailureClickListener calls:
 * the button's text, the screen it leads to, the flow and the site section.
 */
fun AnalyticsHelper.logClick(innerText: String, screenName: String = "", appFlow: String, siteSection: String) =
    logClick(action = appFlow, linkText = innerText, siteLocation = screenName, type = siteSection)
