/*
 * Handles taps on the login screen's controls, with the control identified by the branch number
 * fixed at construction rather than by the clicked view.
 */
package com.welvozo.squishedpea.login.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class LoginClickListener(
    private val fragment: LoginFragment,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Branch 0 opens registration, 1 submits, 2 and 3 open reset credentials for username (1)
        // and password (0), and 4 and 5 only hide the keyboard. Any other value closes the screen.
        when (branch) {
            0 -> fragment.navigateWithDirections(
                LoginFragmentDirections.actionLoginFragmentToNavGraphRegistration(fragment.args.flow)
            )
            1 -> {
                fragment.hideKeyboard()
                fragment.submitLogin()
            }
            2 -> {
                fragment.navigateWithDirections(
                    LoginFragmentDirections.actionLoginFragmentToResetCredentialsFragment(1)
                )
                // The click is logged after navigation is requested, with page name Login and the
                // same control name and text.
                AnalyticsHelper.logClick(
                    controlName = "Forgot Username",
                    controlText = "Forgot Username",
                    pageName = "Login"
                )
            }
            3 -> {
                fragment.navigateWithDirections(
                    LoginFragmentDirections.actionLoginFragmentToResetCredentialsFragment(0)
                )
                AnalyticsHelper.logClick(
                    controlName = "Forgot Password",
                    controlText = "Forgot Password",
                    pageName = "Login"
                )
            }
            4 -> {
                fragment.hideKeyboard()
            }
            5 -> {
                fragment.hideKeyboard()
            }
            else -> {
                fragment.hideKeyboard()
                // When a saved state handle exists, LOGIN_SUCCESS is set to false before popping,
                // so the close is recorded as a non-successful login. BiometricStateObserver runs
                // the same steps for back presses.
                fragment.savedStateHandle?.set("LOGIN_SUCCESS", false)
                fragment.popBackStackToDefault()
            }
        }
    }
}
