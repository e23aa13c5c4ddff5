package com.welvozo.squishedpea.login.model.datamodel.repository

import com.welvozo.squishedpea.login.model.datamodel.dataclass.LoginStatus

/**
 * The result of signing in: the server's status on success, the reason otherwise.
 */
sealed class CompositeLoginResult {
    data class Success<out T : LoginStatus>(val status: T?) : CompositeLoginResult()
    data class Failure(val message: String?) : CompositeLoginResult()
}
