/*
 * Reacts to values observed on the login screen: branch 0 handles biometric authentication states,
 * branch 1 handles back presses, and any other branch watches for an isLoggedIn signal. A
 * biometric success fills the username and password fields and submits the login, while a skip or
 * an enrolment success finishes sign-in. A missing-biometrics error opens a dialog whose buttons
 * are handled by BiometricDialogClickListener.
 */
package com.welvozo.squishedpea.login.view

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import java.util.Objects

class BiometricStateObserver(
    private val fragment: LoginFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The cast throws if a branch 0 observer receives anything other than a
                // BiometricAuthState.
                when (val state = value as BiometricViewModel.BiometricAuthState) {
                    is BiometricViewModel.BiometricAuthState.AuthSuccess -> {
                        // The fields are filled before submitLogin is called. The store id sent to
                        // analytics falls back to an empty string when none is set.
                        fragment._binding?.usernameEdit?.setText(state.userName)
                        fragment._binding?.passwordEdit?.setText(state.password)
                        fragment.hideKeyboard()
                        fragment.submitLogin()
                        AnalyticsHelper.setUserStore(fragment.serviceLocation.selectedLocation.storeId.orEmpty())
                    }
                    BiometricViewModel.BiometricAuthState.AuthenticationSkipped -> {
                        fragment.onSignInComplete()
                    }

                    is BiometricViewModel.BiometricAuthState.AuthenticationError -> {
                        // Only the no-biometrics error gets a dialog. Its positive button maps to
                        // branch 3 of BiometricDialogClickListener, which opens security settings,
                        // and its negative button to branch 4, which falls to that class's default
                        // and finishes sign-in.
                        if (state.code == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            builder.setTitle(R.string.biometric_no_biometrics_enrolled_title)
                            builder.setMessage(R.string.biometric_no_biometrics_enrolled_message)
                            builder.setPositiveButton(
                                R.string.biometric_no_biometrics_enrolled_positive_btn,
                                BiometricDialogClickListener(fragment, branch = 3)
                            )
                            builder.setNegativeButton(
                                R.string.btn_cancel,
                                BiometricDialogClickListener(fragment, branch = 4)
                            )
                            builder.show()
                        } else {
                            Objects.toString(state.errorString)
                        }
                    }

                    BiometricViewModel.BiometricAuthState.AuthFailed -> Unit

                    BiometricViewModel.BiometricAuthState.EnrollmentSuccess -> {
                        fragment.onSignInComplete()
                    }
                }
            }
            1 -> {
                (value as OnBackPressedCallback)
                fragment.hideKeyboard()
                // Records the exit as not successful before leaving, the same steps
                // LoginClickListener runs for its default branch.
                fragment.savedStateHandle?.set("LOGIN_SUCCESS", false)
                fragment.popBackStackToDefault()
            }
            else -> {
                // Any value other than isLoggedIn is ignored.
                if (value == "isLoggedIn") {
                    fragment.popBackStackToDefault()
                }
            }
        }
    }
}
