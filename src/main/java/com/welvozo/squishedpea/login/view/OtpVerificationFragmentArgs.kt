/*
 * Holds the OTP verification screen's arguments. username and password are required, and
 * trustDevice defaults to false. fromBundle first checks that each required key is present, then
 * rejects a null value.
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpVerificationFragmentArgs(
    val username: String,
    val password: String,
    val trustDevice: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("password", this.password)
        result.putBoolean("trustDevice", this.trustDevice)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
            bundle.setClassLoader(OtpVerificationFragmentArgs::class.java.classLoader)
            // A missing "username" and one present as null throw different
            // IllegalArgumentException messages. The presence check comes first so that an absent
            // key is not reported as a null value.
            if (!bundle.containsKey("username")) {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val __username: String = bundle.getString("username") ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("password")) {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val __password: String = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            // Only this argument is optional. A bundle without "trustDevice" gives false, so the
            // navigation action's flag is kept only when it was written.
            val __trustDevice: Boolean = if (bundle.containsKey("trustDevice")) bundle.getBoolean("trustDevice") else false
            return OtpVerificationFragmentArgs(__username, __password, __trustDevice)
        }
    }
}
