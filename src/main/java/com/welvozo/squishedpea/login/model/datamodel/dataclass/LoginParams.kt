package com.welvozo.squishedpea.login.model.datamodel.dataclass

/**
 * Represents parameters for login with password
 */

data class LoginParams(
    val loginName: String,
    val password: String,
    val serviceLocationId: String,
    val secureLogin: Boolean,
    val validationCode: String?
)
