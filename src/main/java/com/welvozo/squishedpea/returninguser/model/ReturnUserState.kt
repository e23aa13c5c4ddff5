package com.welvozo.squishedpea.returninguser.model

import com.welvozo.squishedpea.login.helper.User

/**
 * Loading a returning user's session from the web modules: in progress, loaded with the signed-in
 * user, or failed.
 */
sealed class ReturnUserState {
    object Loading : ReturnUserState()

    data class Loaded(val user: User) : ReturnUserState()

    data class Failed(val error: Throwable?) : ReturnUserState()
}
