/*
 * Pairs the LoginStatus of a login with its session id.
 */
package com.welvozo.squishedpea.login.model.datamodel.dataclass

data class LoginResponse(val loginStatus: LoginStatus, val sessionId: String)
