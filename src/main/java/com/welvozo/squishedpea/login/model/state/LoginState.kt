package com.welvozo.squishedpea.login.model.state

import com.welvozo.squishedpea.login.model.datamodel.dataclass.LoginStatus

/**
 * The stages of one sign-in attempt, as the sign-in screens show them.
 */
sealed class LoginState {
    object Initial : LoginState()
    object Loading : LoginState()
    data class Success(val loginStatus: LoginStatus?) : LoginState()
    data class Error(val error: String?) : LoginState()
}
