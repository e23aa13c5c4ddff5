/*
 * Offers three navigation actions out of the sign-in screen. Each is a private data class that
 * pairs an action id with a Bundle, built anew on every read of arguments. One goes to OTP
 * verification with username, password and trust flag. One goes into the registration graph with a
 * flow string, and one goes to credential reset with an integer reset type. Callers can create
 * them only through the companion functions, which return them typed as NavDirections.
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToOtpVerificationFragment(
        val username: String,
        val password: String,
        val trustDevice: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_otpVerificationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys match what OtpVerificationFragmentArgs.fromBundle reads. There,
                // "username" and "password" are required, so dropping either makes that read
                // throw.
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putBoolean("trustDevice", this.trustDevice)
                return result
            }
    }

    private data class ActionLoginFragmentToNavGraphRegistration(
        val flow: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_nav_graph_registration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flow", this.flow)
                return result
            }
    }

    private data class ActionLoginFragmentToResetCredentialsFragment(
        val resetType: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_resetCredentialsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("resetType", this.resetType)
                return result
            }
    }

    /**
     * Because the actions are data classes, two built from equal arguments are equal.
     */
    companion object {
        fun actionLoginFragmentToOtpVerificationFragment(username: String, password: String, trustDevice: Boolean): NavDirections = ActionLoginFragmentToOtpVerificationFragment(username, password, trustDevice)

        fun actionLoginFragmentToNavGraphRegistration(flow: String): NavDirections = ActionLoginFragmentToNavGraphRegistration(flow)

        fun actionLoginFragmentToResetCredentialsFragment(resetType: Int): NavDirections = ActionLoginFragmentToResetCredentialsFragment(resetType)
    }
}
