/*
 * Holds the typed navigation directions for actions that leave the home fragment. Each nested data
 * class pairs one navigation action id with its fields and packs those fields into a new Bundle
 * whenever arguments is read. The companion factories build the classes with defaults, and the
 * resulting NavDirections is what gets handed to navigation. Bundle keys are plain strings that
 * the destination must read back under the same names. Several keys differ from their property
 * names, such as "from_screen" and "switch_to_service_type".
 */
package com.welvozo.squishedpea.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor means no instance of the outer class is ever made; it only groups the
 * nested classes and the companion.
 */
class HomeFragmentDirections private constructor() {
    data class ActionHomeFragmentToCreateLoyaltyCardFragment(
        val firstName: String,
        val lastName: String,
        val email: String,
        @JvmField
        val flow: String = "CreateLoyaltyAccount"
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_createLoyaltyCardFragment

        /**
         * A new Bundle is built on every read, so changing a returned bundle never changes the
         * directions object.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("firstName", this@ActionHomeFragmentToCreateLoyaltyCardFragment.firstName)
                putString("lastName", this@ActionHomeFragmentToCreateLoyaltyCardFragment.lastName)
                putString("email", this@ActionHomeFragmentToCreateLoyaltyCardFragment.email)
                putString("flow", this@ActionHomeFragmentToCreateLoyaltyCardFragment.flow)
            }
    }

    /**
     * A null fromScreen is still written under "from_screen", so the destination sees the key
     * present with a null value.
     */
    data class ActionHomeFragmentToDeliveryAddressConfirmationFragment(
        val fromScreen: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_deliveryAddressConfirmationFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("from_screen", this@ActionHomeFragmentToDeliveryAddressConfirmationFragment.fromScreen)
            }
    }

    /**
     * String arguments default to null and booleans default to false. All twelve values are
     * written on every read, including the defaults.
     */
    data class ActionHomeFragmentToMethodSelectorScreenFragment(
        val fromScreen: String? = null,
        val sfmlUrl: String? = null,
        val publicationId: String? = null,
        val validTo: String? = null,
        val validFrom: String? = null,
        val switchToServiceType: String? = null,
        val isTryPickupOrDelivery: Boolean = false,
        val serviceType: String? = null,
        val isFromHomeScreen: Boolean = false,
        val fromForwardScreen: Boolean = false,
        val fromDeepLink: Boolean = false,
        val isFromWeeklyAd: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_methodSelectorScreenFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("from_screen", this@ActionHomeFragmentToMethodSelectorScreenFragment.fromScreen)
                putString("sfmlUrl", this@ActionHomeFragmentToMethodSelectorScreenFragment.sfmlUrl)
                putString("publicationId", this@ActionHomeFragmentToMethodSelectorScreenFragment.publicationId)
                putString("validTo", this@ActionHomeFragmentToMethodSelectorScreenFragment.validTo)
                putString("validFrom", this@ActionHomeFragmentToMethodSelectorScreenFragment.validFrom)
                // The key is snake_case even though the property is camelCase; the destination
                // must use "switch_to_service_type".
                putString("switch_to_service_type", this@ActionHomeFragmentToMethodSelectorScreenFragment.switchToServiceType)
                putBoolean("isTryPickupOrDelivery", this@ActionHomeFragmentToMethodSelectorScreenFragment.isTryPickupOrDelivery)
                putString("serviceType", this@ActionHomeFragmentToMethodSelectorScreenFragment.serviceType)
                putBoolean("isFromHomeScreen", this@ActionHomeFragmentToMethodSelectorScreenFragment.isFromHomeScreen)
                putBoolean("fromForwardScreen", this@ActionHomeFragmentToMethodSelectorScreenFragment.fromForwardScreen)
                putBoolean("fromDeepLink", this@ActionHomeFragmentToMethodSelectorScreenFragment.fromDeepLink)
                putBoolean("isFromWeeklyAd", this@ActionHomeFragmentToMethodSelectorScreenFragment.isFromWeeklyAd)
            }
    }

    /**
     * The action id and the factory name use "home" rather than "homeFragment", so searching by
     * class name alone will miss them.
     */
    data class ActionHomeFragmentToTimeSlotSelector(
        val destination: String? = null,
        val previous: String? = null,
        val origin: String? = null,
        val zip: String? = null,
        val pickupLocationId: String? = null,
        val tempServiceLocationId: String? = null,
        val isFromAllSales: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_time_slot_selector

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("destination", this@ActionHomeFragmentToTimeSlotSelector.destination)
                putString("previous", this@ActionHomeFragmentToTimeSlotSelector.previous)
                putString("origin", this@ActionHomeFragmentToTimeSlotSelector.origin)
                putString("zip", this@ActionHomeFragmentToTimeSlotSelector.zip)
                putString("pickupLocationId", this@ActionHomeFragmentToTimeSlotSelector.pickupLocationId)
                putString("tempServiceLocationId", this@ActionHomeFragmentToTimeSlotSelector.tempServiceLocationId)
                putBoolean("isFromAllSales", this@ActionHomeFragmentToTimeSlotSelector.isFromAllSales)
            }
    }

    /**
     * The loyalty factory returns the NavDirections interface, which hides its fields from
     * callers. The other factories return their concrete classes.
     */
    companion object {
        fun actionHomeFragmentToCreateLoyaltyCardFragment(
            firstName: String,
            lastName: String,
            email: String
        ): NavDirections = ActionHomeFragmentToCreateLoyaltyCardFragment(firstName, lastName, email)

        fun actionHomeFragmentToDeliveryAddressConfirmationFragment(fromScreen: String? = null):
                ActionHomeFragmentToDeliveryAddressConfirmationFragment =
            ActionHomeFragmentToDeliveryAddressConfirmationFragment(fromScreen)

        /**
         * Arguments are forwarded by position, so the order must match the constructor. Swapping
         * two adjacent String? parameters, such as validTo and validFrom, would still compile but
         * send each value under the other's key.
         */
        fun actionHomeFragmentToMethodSelectorScreenFragment(
            fromScreen: String? = null,
            sfmlUrl: String? = null,
            publicationId: String? = null,
            validTo: String? = null,
            validFrom: String? = null,
            switchToServiceType: String? = null,
            isTryPickupOrDelivery: Boolean = false,
            serviceType: String? = null,
            isFromHomeScreen: Boolean = false,
            fromForwardScreen: Boolean = false,
            fromDeepLink: Boolean = false,
            isFromWeeklyAd: Boolean = false,
        ): ActionHomeFragmentToMethodSelectorScreenFragment =
            ActionHomeFragmentToMethodSelectorScreenFragment(fromScreen, sfmlUrl,
                publicationId, validTo, validFrom, switchToServiceType, isTryPickupOrDelivery,
                serviceType, isFromHomeScreen, fromForwardScreen, fromDeepLink, isFromWeeklyAd)

        /**
         * Forwards all seven values in constructor order; with no arguments, every string is null
         * and isFromAllSales is false.
         */
        fun actionHomeToTimeSlotSelector(
            destination: String? = null,
            previous: String? = null,
            origin: String? = null,
            zip: String? = null,
            pickupLocationId: String? = null,
            tempServiceLocationId: String? = null,
            isFromAllSales: Boolean = false,
        ): ActionHomeFragmentToTimeSlotSelector =
            ActionHomeFragmentToTimeSlotSelector(destination, previous, origin, zip,
                pickupLocationId, tempServiceLocationId, isFromAllSales)
    }
}
