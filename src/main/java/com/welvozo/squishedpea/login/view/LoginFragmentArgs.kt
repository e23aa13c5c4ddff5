/*
 * Holds the sign-in screen's four arguments and converts them to and from a Bundle. fromBundle
 * gives each missing key a default: source becomes null, both flags become false and flow becomes
 * "".
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val source: String? = null,
    val isRetail: Boolean = false,
    val isReauthentication: Boolean = false,
    val flow: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        result.putBoolean("isRetail", this.isRetail)
        result.putBoolean("isReauthentication", this.isReauthentication)
        result.putString("flow", this.flow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // Because source is nullable, a key that is present but holds null is kept as null.
            // The same case on flow throws instead.
            val __source: String? = if (bundle.containsKey("source")) bundle.getString("source") else null
            val __isRetail: Boolean = if (bundle.containsKey("isRetail")) bundle.getBoolean("isRetail") else false
            val __isReauthentication: Boolean = if (bundle.containsKey("isReauthentication")) bundle.getBoolean("isReauthentication") else false
            // For example, a bundle holding "flow" as null throws IllegalArgumentException, while
            // a bundle without "flow" gives "".
            val __flow: String = if (bundle.containsKey("flow")) bundle.getString("flow") ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.") else ""
            return LoginFragmentArgs(__source, __isRetail, __isReauthentication, __flow)
        }
    }
}
