package com.welvozo.squishedpea.registration.model

/**
 * The password rules a new password is checked against, each passed or failed.
 */
enum class PasswordRules {
    HasMinChar,
    NoMinChar,
    HasUppercase,
    NoUppercase,
    HasLowercase,
    NoLowercase,
    HasNumber,
    NoNumber
}
