/*
 * Carries the forgot-password screen's three string arguments to and from a Bundle under the keys
 * "fromOrTag", "emailId" and "token". toBundle writes all three. fromBundle reads them back, and
 * any missing key becomes an empty string.
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
    val fromOrTag: String = "",
    val emailId: String = "",
    val token: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromOrTag", this.fromOrTag)
        result.putString("emailId", this.emailId)
        result.putString("token", this.token)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)
            // A key that is present but holds null throws IllegalArgumentException instead of
            // taking the default. For example, a bundle with "emailId" mapped to null throws,
            // while a bundle with no "emailId" key gives "".
            val __fromOrTag: String = if (bundle.containsKey("fromOrTag")) bundle.getString("fromOrTag") ?: throw IllegalArgumentException("Argument \"fromOrTag\" is marked as non-null but was passed a null value.") else ""
            val __emailId: String = if (bundle.containsKey("emailId")) bundle.getString("emailId") ?: throw IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.") else ""
            val __token: String = if (bundle.containsKey("token")) bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.") else ""
            return ForgotPasswordFragmentArgs(__fromOrTag, __emailId, __token)
        }
    }
}
