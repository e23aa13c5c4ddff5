/*
 * Describes two navigation actions from the account-created landing screen as data classes that
 * implement NavDirections. The navigation controller reads actionId to choose the destination and
 * arguments to get the Bundle it hands over. The companion factories are the entry points, and
 * they hide the concrete classes behind the NavDirections type.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class OnBoardingCreateAccountSuccessLandingFragmentDirections private constructor() {
    data class ActionToStoreSearchFragment(
        val serviceType: String, val isFromPickup:Boolean,val shouldShowNearByStores:Boolean , val fromDeepLink:Boolean, val zip: String, val sourceScreen:String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionToStoreSearchFragment
        
        /**
         * Builds a new Bundle on every read. The string keys are the names the receiving side must
         * look up, so renaming a key here alone breaks that link.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceType", this.serviceType)
                result.putBoolean("isFromPickup", this.isFromPickup)
                result.putBoolean("shouldShowNearByStores", this.shouldShowNearByStores)
                result.putBoolean("fromDeepLink", this.fromDeepLink)
                result.putString("zip", this.zip)
                result.putString("sourceScreen", this.sourceScreen)
                return result
            }
    }

    data class ActionToDeliveryStoreSearch(
        val zip: String,
        val searchZipCode: String,
        val fromDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_delivery_store_search

        /**
         * Packs three values under keys that must match the delivery store search destination's
         * argument names. Both zip and searchZipCode are Strings, so a swapped key would go
         * unnoticed at compile time.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("zip", zip)
                bundle.putString("searchZipCode", searchZipCode)
                bundle.putBoolean("fromDeepLink", fromDeepLink)
                return bundle
            }
    }

    companion object {
        /**
         * The parameters arrive in a different order from the constructor, so the call uses named
         * arguments. Passing them by position would mix up strings such as zip and serviceType.
         */
        fun actionToStoreSearchFragment(
            serviceType: String,
            zip: String,
            sourceScreen: String,
            isFromPickup: Boolean,
            shouldShowNearByStores: Boolean,
            fromDeepLink: Boolean
        ): NavDirections = ActionToStoreSearchFragment(serviceType = serviceType, isFromPickup = isFromPickup, shouldShowNearByStores = shouldShowNearByStores, fromDeepLink = fromDeepLink, zip = zip, sourceScreen = sourceScreen)

        /**
         * The parameter order matches the constructor, so passing by position is correct here.
         * Reordering either side would silently swap zip and searchZipCode.
         */
        fun actionToDeliveryStoreSearch(
            zip: String,
            searchZipCode: String,
            fromDeepLink: Boolean
        ): NavDirections = ActionToDeliveryStoreSearch(zip, searchZipCode, fromDeepLink)
    }
}
