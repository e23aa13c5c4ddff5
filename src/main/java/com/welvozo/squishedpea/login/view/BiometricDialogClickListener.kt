/*
 * Handles button presses on the login screen's biometric dialogs. The action comes from the branch
 * number fixed at construction, not from the button index passed to onClick. Branch 0 starts
 * enrolment with the typed credentials, 1 turns biometrics off and reports the skip through the
 * view model state, 2 opens reset credentials, 3 opens the system security settings, and any other
 * value finishes sign-in.
 */
package com.welvozo.squishedpea.login.view

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.textOrEmpty

/**
 * Biometric dialog listener
 */
class BiometricDialogClickListener(
    private val fragment: LoginFragment,
    private val branch: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (branch) {
            0 -> {
                with(fragment.biometricViewModel) {
                    // The enrolment flag is set before the prompt launches. Nothing here clears
                    // it, so it stays set even if no prompt is shown.
                    this.enrolling = true
                    fragment._binding?.let {
                        username = it.usernameEdit.text.textOrEmpty()
                        password = it.passwordEdit.text.textOrEmpty()
                    }
                    val manager = fragment.context?.let { BiometricManager.from(it) }
                    // The prompt opens only when a context exists and the status check passes, and
                    // the dialog is dismissed either way.
                    if (manager != null && this.checkBiometricStatus(manager)) {
                        fragment.launchBiometricPrompt()
                    }
                }
                di.dismiss()
            }
            1 -> {
                di.dismiss()
                with(fragment.biometricViewModel) {
                    preferences.putBoolean("BiometricEnabled", false)
                    // BiometricStateObserver branch 0 handles the skipped state by calling
                    // onSignInComplete.
                    mutableState.value = BiometricViewModel.BiometricAuthState.AuthenticationSkipped
                }
            }
            2 -> {
                di.dismiss()
                fragment.navigateWithDirections(
                    LoginFragmentDirections.actionLoginFragmentToResetCredentialsFragment(0)
                )
            }
            3 -> {
                // This branch does not dismiss the dialog while settings are launched.
                fragment.activityResultLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            else -> {
                di.dismiss()
                fragment.onSignInComplete()
            }
        }
    }
}
