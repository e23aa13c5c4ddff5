/*
 * Supplies the NavDirections for the three navigation actions that leave the account-creation
 * screen. Both the constructor and the action classes are private, so the companion's factory
 * functions are the only way to get a direction. Each returns a data class that pairs an action id
 * with a getter that packs its fields into a Bundle. The two terms-of-service actions carry the
 * same four fields and differ only in their action id.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CreateAccountFragmentDirections private constructor() {
    /**
     * All eight values are required and have no defaults, so callers must supply even the utm
     * values. Each value is written unchanged into the Bundle, keyed by its property name.
     */
    private data class ActionCreateAccountFragmentToVerifyEmailFragment(
        val fromRegistration: Boolean,
        val userEmail: String,
        val registrationAttemptId: String,
        val registrationToken: String,
        val utmSource: String,
        val utmMedium: String,
        val utmCampaign: String,
        val utmContent: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createAccountFragment_to_verifyEmailFragment

        /**
         * A new Bundle is built on each read, so changing a Bundle a caller received does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromRegistration", this.fromRegistration)
                result.putString("userEmail", this.userEmail)
                result.putString("registrationAttemptId", this.registrationAttemptId)
                result.putString("registrationToken", this.registrationToken)
                result.putString("utmSource", this.utmSource)
                result.putString("utmMedium", this.utmMedium)
                result.putString("utmCampaign", this.utmCampaign)
                result.putString("utmContent", this.utmContent)
                return result
            }
    }

    private data class ActionTncAccepted(
        val firstName: String,
        val lastName: String,
        val email: String,
        val readTnC: Boolean
    ) : NavDirections {
        /**
         * These keys are the same names that CreateAccountFragmentArgs.fromBundle reads for
         * firstName, lastName, email and readTnC.
         */
        override val actionId: Int = R.id.action_tnc_accepted

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                result.putString("email", this.email)
                result.putBoolean("readTnC", this.readTnC)
                return result
            }
    }

    private data class ActionTncNotAccepted(
        val firstName: String,
        val lastName: String,
        val email: String,
        val readTnC: Boolean
    ) : NavDirections {
        /**
         * The fields and keys are the same as those of the accepted action; only this id differs.
         */
        override val actionId: Int = R.id.action_tnc_not_accepted

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                result.putString("email", this.email)
                result.putBoolean("readTnC", this.readTnC)
                return result
            }
    }

    companion object {
        /**
         * The return type is the NavDirections interface because the class is private. Data-class
         * equality makes two calls with equal values produce equal directions.
         */
        fun actionCreateAccountFragmentToVerifyEmailFragment(fromRegistration: Boolean, userEmail: String, registrationAttemptId: String, registrationToken: String, utmSource: String, utmMedium: String, utmCampaign: String, utmContent: String): NavDirections = ActionCreateAccountFragmentToVerifyEmailFragment(fromRegistration, userEmail, registrationAttemptId, registrationToken, utmSource, utmMedium, utmCampaign, utmContent)

        fun actionTncAccepted(firstName: String, lastName: String, email: String, readTnC: Boolean): NavDirections = ActionTncAccepted(firstName, lastName, email, readTnC)

        fun actionTncNotAccepted(firstName: String, lastName: String, email: String, readTnC: Boolean): NavDirections = ActionTncNotAccepted(firstName, lastName, email, readTnC)
    }
}
