/*
 * Builds navigation requests that leave the storefront screen.
 * ActionStorefrontToMethodScreenSelector packs its twelve values into a Bundle that goes to the
 * navigator along with its actionId. The companion returns an argument-free action toward the
 * weekly ad screen.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

public class StorefrontFragmentDirections private constructor() {
    /**
     * There is no companion factory for this class, so callers construct it directly. The four
     * Booleans default to false, while every String? must be passed, and null is allowed.
     */
    public data class ActionStorefrontToMethodScreenSelector(
        public val fromScreen: String?,
        public val sfmlUrl: String?,
        public val publicationId: String?,
        public val validTo: String?,
        public val validFrom: String?,
        public val switchToServiceType: String?,
        public val isTryPickupOrDelivery: Boolean = false,
        public val serviceType: String?,
        public val isFromHomeScreen: Boolean = false,
        public val fromForwardScreen: Boolean = false,
        public val fromDeepLink: Boolean = false,
        public val isFromWeeklyAd: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.methodSelectorFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A fresh Bundle is built on each read, and null strings are stored under their
                // keys rather than left out.
                val result = Bundle()
                // Two keys differ from the property names, from_screen and switch_to_service_type,
                // so the receiving screen must read those exact spellings.
                result.putString("from_screen", this.fromScreen)
                result.putString("sfmlUrl", this.sfmlUrl)
                result.putString("publicationId", this.publicationId)
                result.putString("validTo", this.validTo)
                result.putString("validFrom", this.validFrom)
                result.putString("switch_to_service_type", this.switchToServiceType)
                result.putBoolean("isTryPickupOrDelivery", this.isTryPickupOrDelivery)
                result.putString("serviceType", this.serviceType)
                result.putBoolean("isFromHomeScreen", this.isFromHomeScreen)
                result.putBoolean("fromForwardScreen", this.fromForwardScreen)
                result.putBoolean("fromDeepLink", this.fromDeepLink)
                result.putBoolean("isFromWeeklyAd", this.isFromWeeklyAd)
                return result
            }
    }

    public companion object {
        public fun actionStorefrontFragmentToWeeklyAdFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_storefrontFragment_to_weeklyAdFragment)
    }
}
