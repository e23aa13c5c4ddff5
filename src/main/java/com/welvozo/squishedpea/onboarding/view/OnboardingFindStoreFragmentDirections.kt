/*
 * Supplies this fragment's single navigation action, to the store-search destination, as
 * NavDirections whose arguments are packed into a Bundle when read.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class OnboardingFindStoreFragmentDirections private constructor() {
    /**
     * Uses the same action id and the same six Bundle keys as the class of this name in the
     * landing-screen directions. Both screens therefore reach one destination with one argument
     * layout.
     */
    data class ActionToStoreSearchFragment(
        val serviceType: String, val isFromPickup:Boolean,val shouldShowNearByStores:Boolean , val fromDeepLink:Boolean, val zip: String, val sourceScreen:String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionToStoreSearchFragment
        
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

    companion object {
        /**
         * Only the pickup flag comes from the caller. serviceType, zip, sourceScreen and the two
         * other flags are fixed, so every store search opened from this screen carries the same
         * values apart from isFromPickup.
         */
        fun actionToStoreSearch(
            isFromPickup:Boolean
        ): NavDirections = ActionToStoreSearchFragment(serviceType = "B", zip = "", sourceScreen = "checkout_review", isFromPickup = isFromPickup, shouldShowNearByStores = false, fromDeepLink = false)
    }
}
