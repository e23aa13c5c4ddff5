/*
 * Builds the one navigation action from the forgot-password screen back to sign-in. The action
 * pairs R.id.action_forgotPassword_to_login with "source", "isRetail" and "isReauthentication".
 * These keys match what LoginFragmentArgs.fromBundle reads. Since no "flow" key is set, flow comes
 * out there as "".
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ForgotPasswordFragmentDirections private constructor() {
    private data class ActionForgotPasswordToLogin(
        val source: String,
        val isRetail: Boolean,
        val isReauthentication: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_forgotPassword_to_login

        /**
         * The getter builds a new Bundle on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                result.putBoolean("isRetail", this.isRetail)
                result.putBoolean("isReauthentication", this.isReauthentication)
                return result
            }
    }

    companion object {
        fun actionForgotPasswordToLogin(source: String, isRetail: Boolean, isReauthentication: Boolean): NavDirections = ActionForgotPasswordToLogin(source, isRetail, isReauthentication)
    }
}
