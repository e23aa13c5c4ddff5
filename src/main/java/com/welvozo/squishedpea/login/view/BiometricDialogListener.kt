/*
 * Handles button presses on the biometric dialogs of the one-time code screen, choosing the action
 * from the branch fixed at construction rather than from the button index. Branch 0 builds the
 * executor, prompt and prompt info, stores them on the fragment, and enrols with the credentials
 * from the navigation arguments. Branch 1 disables biometrics and emits the skipped state, 2 opens
 * reset credentials, 3 clears the entered code, 4 opens security settings, and any other value
 * finishes sign-in.
 */
package com.welvozo.squishedpea.login.view

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorsKt

/**
 * Biometric dialog listener
 */
class BiometricDialogListener(
    private val fragment: OtpVerificationFragment,
    private val branch: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (branch) {
            0 -> {
                val executor = ExecutorsKt.a(Dispatchers.b)
                fragment.executor = executor
                // The prompt and prompt info are stored on the fragment before the status check
                // and launch below. The prompt callback comes from the same view model that holds
                // the enrolment flag and credentials.
                fragment.biometricPrompt = BiometricPrompt(
                    fragment, executor,
                    fragment.biometricViewModel.getBiometricPromptCallback()
                )
                fragment.promptInfo = fragment.biometricViewModel.buildPromptInfo(
                    fragment.getString(R.string.title_biometric_prompt_login),
                    fragment.getString(R.string.auth_subtitle),
                    fragment.getString(R.string.btn_cancel)
                )

                fragment.biometricViewModel.enrolling = true

                fragment.biometricViewModel.username = fragment.args.username
                fragment.biometricViewModel.password = fragment.args.password

                val manager = fragment.context?.let { BiometricManager.from(it) }
                if (manager != null && fragment.biometricViewModel.checkBiometricStatus(manager)) {
                    fragment.launchBiometricPrompt()
                }
                di.dismiss()
                // Loading is switched on after dismissal, whether or not the prompt was launched.
                fragment.setLoadingState(true)
            }
            1 -> {
                di.dismiss()
                fragment.setLoadingState(true)
                with(fragment.biometricViewModel) {
                    preferences.putBoolean("BiometricEnabled", false)
                    mutableState.value = BiometricViewModel.BiometricAuthState.AuthenticationSkipped
                }
            }
            2 -> {
                di.dismiss()
                fragment.navigateWithDirections(
                    OtpVerificationFragmentDirections.actionOtpVerificationFragmentToResetCredentialsFragment()
                )
            }
            3 -> {
                // Nothing is cleared when the adapter is null, but the dialog is still dismissed.
                fragment.verificationCodeViewAdapter?.clearAll()
                di.dismiss()
            }
            4 -> {
                // Unlike the other branches, this leaves the dialog open while settings are shown.
                fragment.activityLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            else -> {
                di.dismiss()
                fragment.onSignInComplete()
            }
        }
    }
}
