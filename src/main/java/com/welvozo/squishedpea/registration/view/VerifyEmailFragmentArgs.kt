/*
 * Holds the arguments passed to the email-verification screen and rebuilds them from a Bundle.
 * fromBundle reads each key separately. An absent key falls back to the same default as the
 * constructor, which is false or an empty string, while a present string key holding null fails
 * with IllegalArgumentException. The utm fields are read from snake_case keys such as utm_source,
 * so callers must put those exact names into the bundle.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyEmailFragmentArgs(
    val fromRegistration: Boolean,
    val userEmail: String = "",
    val registrationAttemptId: String = "",
    val registrationToken: String = "",
    val utmSource: String = "",
    val utmMedium: String = "",
    val utmCampaign: String = "",
    val utmContent: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // The app's class loader is set on the bundle before anything is read, so unparcelling
            // uses it.
            bundle.setClassLoader(VerifyEmailFragmentArgs::class.java.classLoader)
            val __fromRegistration : Boolean
            // fromRegistration has no constructor default, but a missing key still yields false
            // here instead of an error.
            if (bundle.containsKey("fromRegistration")) {
                __fromRegistration = bundle.getBoolean("fromRegistration")
            } else {
                __fromRegistration = false
            }
            val __userEmail : String
            if (bundle.containsKey("userEmail")) {
                // containsKey is true even when the stored value is null, so the elvis throws only
                // for an explicit null. For example, putString("userEmail", null) fails, while
                // omitting the key gives "".
                __userEmail = bundle.getString("userEmail") ?: throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
            } else {
                __userEmail = ""
            }
            val __registrationAttemptId : String
            if (bundle.containsKey("registrationAttemptId")) {
                __registrationAttemptId = bundle.getString("registrationAttemptId") ?: throw IllegalArgumentException("Argument \"registrationAttemptId\" is marked as non-null but was passed a null value.")
            } else {
                __registrationAttemptId = ""
            }
            val __registrationToken : String
            if (bundle.containsKey("registrationToken")) {
                __registrationToken = bundle.getString("registrationToken") ?: throw IllegalArgumentException("Argument \"registrationToken\" is marked as non-null but was passed a null value.")
            } else {
                __registrationToken = ""
            }
            val __utmSource : String
            // The bundle key is utm_source while the property is utmSource. The other three utm
            // fields follow the same mapping.
            if (bundle.containsKey("utm_source")) {
                __utmSource = bundle.getString("utm_source") ?: throw IllegalArgumentException("Argument \"utm_source\" is marked as non-null but was passed a null value.")
            } else {
                __utmSource = ""
            }
            val __utmMedium : String
            if (bundle.containsKey("utm_medium")) {
                __utmMedium = bundle.getString("utm_medium") ?: throw IllegalArgumentException("Argument \"utm_medium\" is marked as non-null but was passed a null value.")
            } else {
                __utmMedium = ""
            }
            val __utmCampaign : String
            if (bundle.containsKey("utm_campaign")) {
                __utmCampaign = bundle.getString("utm_campaign") ?: throw IllegalArgumentException("Argument \"utm_campaign\" is marked as non-null but was passed a null value.")
            } else {
                __utmCampaign = ""
            }
            val __utmContent : String
            if (bundle.containsKey("utm_content")) {
                __utmContent = bundle.getString("utm_content") ?: throw IllegalArgumentException("Argument \"utm_content\" is marked as non-null but was passed a null value.")
            } else {
                __utmContent = ""
            }
            // The arguments are positional and must follow constructor order: fromRegistration,
            // userEmail, registrationAttemptId, registrationToken, then source, medium, campaign
            // and content.
            return VerifyEmailFragmentArgs(__fromRegistration, __userEmail, __registrationAttemptId, __registrationToken, __utmSource, __utmMedium, __utmCampaign, __utmContent)
        }
    }
}
