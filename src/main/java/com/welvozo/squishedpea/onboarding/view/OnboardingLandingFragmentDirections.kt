/*
 * Builds the navigation requests that the landing screen can issue. Each private data class pairs
 * an action id with a Bundle built from its own fields. Values are passed to the next screen under
 * fixed keys, and the companion factories are the only way to create the classes. Data classes
 * give value equality, so two requests with the same arguments compare equal.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class OnboardingLandingFragmentDirections private constructor() {
    /**
     * Unlike the test screen's version, flow defaults to "", so an omitted flow arrives as an
     * empty string, not null; firstName is non-null "".
     */
    private data class ActionToFindStoreFragment(
        val flow: String? = "", val firstName: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_find_store_fragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null flow is stored as a present key with a null value; by default it is ""
            // instead.
            result.putString("flow", this.flow)
            result.putString("firstName", this.firstName)
            return result
        }
    }

    private data class ActionToOnboardingMethodSelector(
        val flow: String? = null,
        val firstName: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.onboardingMethodSelectorFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Both defaults are null, so with no arguments both keys are present but hold null.
            result.putString("flow", this.flow)
            result.putString("firstName", this.firstName)
            return result
        }
    }

    /**
     * flow is non-null, so the registration screen always receives a string, "FromOnBoardingFlow"
     * unless the caller overrides it.
     */
    private data class ActionToRegistration(
        val flow: String = "FromOnBoardingFlow"
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_registration

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow", this.flow)
            return result
        }
    }

    private data class ActionToEcommerceEntryModalFragment(
        val isFromDeliveryAddressFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_ecommerce_entry_modal_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Stored as a primitive boolean, so the key is always present and false by default.
            result.putBoolean("isFromDeliveryAddressFlow", this.isFromDeliveryAddressFlow)
            return result
        }
    }

    companion object {
        /**
         * The defaults mirror the data class; a caller may still pass a null flow explicitly, but
         * firstName cannot be null.
         */
        fun actionToFindStoreFragment(flow: String? = "", firstName: String = ""): NavDirections =
            ActionToFindStoreFragment(flow, firstName)

        fun actionToOnboardingMethodSelector(
            flow: String? = null,
            firstName: String? = null
        ): NavDirections = ActionToOnboardingMethodSelector(flow, firstName)

        fun actionToRegistration(flow: String = "FromOnBoardingFlow"): NavDirections =
            ActionToRegistration(flow)

        fun actionToEcommerceEntryModalFragment(
            isFromDeliveryAddressFlow: Boolean = false
        ): NavDirections = ActionToEcommerceEntryModalFragment(isFromDeliveryAddressFlow)
    }
}
