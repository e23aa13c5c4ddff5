package com.welvozo.squishedpea.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.login.helper.User
import javax.inject.Inject

/**
 * The signed-in state as screens that need a signed-in user follow it: whether the user is
 * signed in, and the secured-login state of a sign-in such a screen asked for.
 */
class UserViewModel @Inject constructor(
    private val user: User
) : ViewModel() {

    /** A screen's sign-in request: REQUIRE_LOGIN until the user is signed in. */
    val securedLoginStatus = MutableLiveData(
        if (user.isLoggedIn) SecuredLoginStatus.LOGGED_IN else SecuredLoginStatus.REQUIRE_LOGIN
    )

    /** The secured-login state, under the name the account screens read it by. */
    val loggedInStatus: LiveData<SecuredLoginStatus> = securedLoginStatus

    /** Whether the user is signed in, as of the last refresh. */
    private val _loginStatus = MutableLiveData(user.isLoggedIn)
    val loginStatus: LiveData<Boolean> = _loginStatus

    /** Emits when a refresh finds that a signed-in session has ended. */
    private val _sessionExpired = MutableLiveData<Boolean>()
    val sessionExpired: LiveData<Boolean> = _sessionExpired

    /** Reads the session again and publishes the result. */
    fun refreshUser() {
        val wasLoggedIn = user.isLoggedIn
        user.refresh()
        _loginStatus.value = user.isLoggedIn
        if (wasLoggedIn && !user.isLoggedIn) {
            securedLoginStatus.value = SecuredLoginStatus.REQUIRE_LOGIN
            _sessionExpired.value = true
        }
    }
}
