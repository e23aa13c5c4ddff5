package com.welvozo.squishedpea.login.model.datamodel.datasource

/**
 * The outcome of a token refresh: the new token, or the reason there is none.
 */
sealed class AuthTokenResult {
    data class AuthTokenSuccess(val token: String) : AuthTokenResult()
    data class AuthTokenFailure(val message: String?) : AuthTokenResult()
}
