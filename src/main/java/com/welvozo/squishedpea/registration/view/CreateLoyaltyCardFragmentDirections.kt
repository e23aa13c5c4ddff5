/*
 * Builds the navigation actions that leave the create-loyalty-card screen. Each action pairs a
 * fixed action id with a Bundle of its String arguments, and that Bundle is rebuilt on every read
 * of arguments. The existing-card action is private, so callers reach it only through the
 * companion factory, which returns it typed as NavDirections; the find-store action is public and
 * is constructed directly.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CreateLoyaltyCardFragmentDirections private constructor() {
    private data class ActionCreateLoyaltyCardFragmentToExistingLoyaltyCardFragment(
        val firstName: String,
        val lastName: String,
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createLoyaltyCardFragment_to_existingLoyaltyCardFragment

        override val arguments: Bundle
            get() {
                // Each value goes in under its own property name, so the receiving screen must
                // read these same keys.
                val result = Bundle()
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                result.putString("email", this.email)
                return result
            }
    }

    data class ActionCreateLoyaltyCardFragmentToOnboardingFindStoreFragment(
        val flow: String?,
        val firstName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_createLoyaltyCardFragment_to_onboardingFindStoreFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null flow is still written as an entry, so the key is present whether or not a
                // flow was given.
                result.putString("flow", this.flow)
                result.putString("firstName", this.firstName)
                return result
            }
    }

    companion object {
        fun actionCreateLoyaltyCardFragmentToExistingLoyaltyCardFragment(
            firstName: String,
            lastName: String,
            email: String
        ): NavDirections = ActionCreateLoyaltyCardFragmentToExistingLoyaltyCardFragment(firstName, lastName, email)
    }
}
