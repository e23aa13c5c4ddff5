/*
 * Turns BiometricPrompt results into BiometricAuthState values posted to the view model's
 * mutableState. The view model's enrolling flag selects between two paths. Enrollment stores
 * username and password through authUtility with the prompt's cipher and sets two preference
 * flags. Sign-in reads the stored credentials back with the cipher. postValue lets these callbacks
 * run off the main thread.
 */
package com.welvozo.squishedpea.login.viewmodel

import androidx.biometric.BiometricPrompt

class BiometricPromptCallback(private val viewModel: BiometricViewModel) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Only enrollment passes the error code and text on. During sign-in every error becomes
        // AuthFailed.
        if (viewModel.enrolling) {
            viewModel.mutableState.postValue(
                BiometricViewModel.BiometricAuthState.AuthenticationError(
                    errorCode,
                    errString
                )
            )
        } else {
            viewModel.mutableState.postValue(
                BiometricViewModel.BiometricAuthState.AuthFailed
            )
        }
    }

    /**
     * This covers a biometric that was read but not recognised, and it is reported the same way as
     * a sign-in error.
     */
    override fun onAuthenticationFailed() {
        viewModel.mutableState.postValue(
            BiometricViewModel.BiometricAuthState.AuthFailed
        )
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (viewModel.enrolling) {
            // Without a cipher in the result, nothing is saved, but both flags are still set and
            // EnrollmentSuccess is still posted.
            result.cryptoObject?.cipher?.let {
                viewModel.authUtility.saveCredentials(
                    viewModel.username,
                    viewModel.password,
                    it
                )
            }
            viewModel.preferences.putBoolean(
                "BiometricEnabled",
                true
            )
            viewModel.preferences.putBoolean(
                "BiometricRegistered",
                true
            )
            viewModel.mutableState.postValue(
                BiometricViewModel.BiometricAuthState.EnrollmentSuccess
            )
        } else {
            // If the result has no cipher or getCredentials returns null, AuthSuccess carries
            // empty strings.
            var username = ""
            var password = ""
            val authInfo = result.cryptoObject?.cipher?.let {
                viewModel.authUtility.getCredentials(it)
            }

            if (authInfo != null) {
                username = authInfo.first
                password = authInfo.second
            }

            viewModel.mutableState.postValue(
                BiometricViewModel.BiometricAuthState.AuthSuccess(
                    username,
                    password
                )
            )
        }
    }
}
