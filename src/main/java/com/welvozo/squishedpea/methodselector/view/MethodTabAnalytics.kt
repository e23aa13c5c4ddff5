package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/** The screen view of the tabbed method selection screen and its tabs, in the forms they call it. */
fun AnalyticsHelper.trackScreen(screenName: String, screenClass: String) = logScreenView(screenName, screenClass)

fun AnalyticsHelper.trackScreenView(screenName: String, screenClass: String) = logScreenView(screenName, screenClass)
