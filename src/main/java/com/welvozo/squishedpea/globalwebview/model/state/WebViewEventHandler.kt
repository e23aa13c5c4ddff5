package com.welvozo.squishedpea.globalwebview.model.state

/**
 * The steps of loading a page in the app's web view, passed between the view model and the
 * fragment.
 */
enum class WebViewEventHandler {
    ON_NAVIGATION_COMPLETE,
    ON_LOAD_CLIENT,
    ON_LOAD_URL,
    ON_BOTTOM_NAV_PRESSED,
    On_BACK_PRESSED,
    FETCH_USER_SESSION,
    LOAD_USER_SESSION,
    ON_FAILURE,
    ON_SUCCESS
}
