package com.welvozo.squishedpea.returninguser.model

/**
 * Handing the user's session to the web modules: loading, loaded with the session cookie the web
 * views use (null when none came back), failed, or waiting to retry.
 */
sealed class WebUserState {
    object Loading : WebUserState()

    data class Loaded(val cookie: String?) : WebUserState()

    data class Failed(val error: Throwable?) : WebUserState()

    object Retry : WebUserState()
}
