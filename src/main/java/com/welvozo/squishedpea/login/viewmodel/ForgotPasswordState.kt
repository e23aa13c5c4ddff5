/*
 * Result states for the forgot-password flow: loading, failure with a title and a generic retry
 * message by default, or success with a message.
 */
package com.welvozo.squishedpea.login.viewmodel

sealed class ForgotPasswordState {
    object Loading : ForgotPasswordState()
    data class Failure(
        val title: String = "",
        val msg: String = "Something went wrong. Please try again later."
    ) : ForgotPasswordState()

    data class Success(val msg: String) : ForgotPasswordState()
}
