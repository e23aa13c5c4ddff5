/*
 * Builds the action from OTP verification to R.id.reset_password. Each read of arguments puts
 * "fromOrTag" and "emailId" into a new Bundle. No "token" key is set, so a reader that defaults
 * missing keys sees none there.
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class OtpVerificationFragmentDirections private constructor() {
    private data class ResetPassword(
        val fromOrTag: String,
        val emailId: String
    ) : NavDirections {
        override val actionId: Int = R.id.reset_password

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromOrTag", this.fromOrTag)
                result.putString("emailId", this.emailId)
                return result
            }
    }

    companion object {
        fun resetPassword(fromOrTag: String, emailId: String): NavDirections = ResetPassword(fromOrTag, emailId)
    }
}
