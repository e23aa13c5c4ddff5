package com.welvozo.squishedpea.analytics

/** Callbacks through which views hand their analytics events to the screen that shows them. */
object AnalyticsCallbacks {

    /**
     * A click on a view: the screen logs it. Views report a link's text, its action and its type;
     * the screen fills the site location, result and URL it knows.
     */
    interface ClickEventCallback {
        fun onClickEvent(
            linkText: String,
            linkAction: String,
            siteLocation: String,
            result: String,
            linkUrl: String,
            type: String
        )

        fun trackClick(linkText: String, linkAction: String, type: String) =
            onClickEvent(linkText, linkAction, "", "", "", type)

        operator fun invoke(linkText: String, linkAction: String, type: String) = trackClick(linkText, linkAction, type)
    }
}
