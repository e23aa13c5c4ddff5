/*
 * Reacts to values pushed to it as a plain function, so it can be passed wherever an observer
 * function is expected. With index 0 it turns each biometric outcome into a preference write, a
 * refresh of the fragment's switch, a log line or a dialog. With any other index it maps a Boolean
 * login result onto the user view model's secured login status.
 */
package com.welvozo.squishedpea.account.view

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus
import timber.log.Timber

// index 0 handles biometric authentication states, any other index handles login results
class BiometricAndLoginObserver(
    val fragment: UserInformationAndSettingsFragment,
    val index: Int
) : (Any?) -> Unit {
    /**
     * t is cast without a type check, so a value of the wrong type for this index throws
     * ClassCastException.
     */
    override fun invoke(t: Any?) {

        when (index) {
            0 -> {
                when (val state = t as BiometricViewModel.BiometricAuthState) {
                    is BiometricViewModel.BiometricAuthState.AuthSuccess -> {
                        // The flag is stored only when both credentials are non-empty; for
                        // example, an empty password leaves the preference unchanged and the
                        // switch is not refreshed.
                        if (state.userName.isNotEmpty() && state.password.isNotEmpty()) {
                            fragment.biometricViewModel.preferences.putBoolean(
                                "BiometricEnabled", true
                            )
                            // Runs after the flag is written, within the same success case.
                            fragment.checkBiometricAndSetupSwitch()

                        }
                    }
                    is BiometricViewModel.BiometricAuthState.AuthFailed -> {
                        Timber.e("Biometric Authentication failed.")

                    }
                    is BiometricViewModel.BiometricAuthState.AuthenticationError -> {

                        // ERROR_NO_BIOMETRICS means nothing is enrolled on the device, so the
                        // dialog offers settings (listener index 2) or cancel (index 3); every
                        // other error code is only logged.
                        if (state.code == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            AlertDialog.Builder(fragment.requireContext())

                                .setTitle(R.string.fingerprint_disabled)
                                .setMessage(R.string.re_enroll_fingerprint)
                                .setPositiveButton(
                                    R.string.menu_settings, BiometricDialogClickListener(fragment, 2)
                                )
                                .setNegativeButton(
                                    R.string.cancel, BiometricDialogClickListener(fragment, 3)
                                )
                                .show()
                        } else Timber.e("Authentication error: (${state.code}) : ${state.errorString}")
                    }
                    is BiometricViewModel.BiometricAuthState.EnrollmentSuccess,
                    is BiometricViewModel.BiometricAuthState.AuthenticationSkipped -> {
                        // These two states refresh the switch but leave the stored preference as
                        // it is.
                        fragment.checkBiometricAndSetupSwitch()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // A null t fails this cast. Otherwise true becomes LOGGED_IN and false becomes
                // LOGIN_FAILED.
                when (t as Boolean) {
                    true -> fragment.userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGGED_IN
                    else -> fragment.userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGIN_FAILED
                }
            }
        }
    }
}
