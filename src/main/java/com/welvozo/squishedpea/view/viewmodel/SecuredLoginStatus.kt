package com.welvozo.squishedpea.view.viewmodel

/**
 * Where a screen that needs a signed-in user stands: signing in is required, in progress, done,
 * or failed.
 */
enum class SecuredLoginStatus {
    REQUIRE_LOGIN,
    LOGGING_IN,
    LOGGED_IN,
    LOGIN_FAILED
}
