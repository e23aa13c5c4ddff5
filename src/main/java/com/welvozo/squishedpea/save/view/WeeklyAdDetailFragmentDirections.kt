/*
 * Builds navigation requests that leave the weekly ad detail screen, each packing its values into
 * a fresh Bundle under keys the target screen reads. The bmsmPodGroup action is created through
 * the companion factory. The loyalty-card action has no factory and is constructed directly.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

public class WeeklyAdDetailFragmentDirections private constructor() {
    /**
     * bmsmPodGroupId is required and non-null, while the description and max quantity may be null
     * and are stored as null in the Bundle.
     */
    public data class ActionWeeklyAdDetailFragmentToProductBmsmDetailFragment(
        public val bmsmPodGroupId: String,
        public val bmsmPodGroupDescription: String?,
        public val bmsmPodMaxQuantity: String?,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_weeklyAdDetailFragment_to_productBmsmDetailFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("bmsmPodGroupId", this.bmsmPodGroupId)
                result.putString("bmsmPodGroupDescription", this.bmsmPodGroupDescription)
                result.putString("bmsmPodMaxQuantity", this.bmsmPodMaxQuantity)
                return result
            }
    }

    public data class ActionWeeklyAdsDetailFragmentToCreateLoyaltyCardFragment(
        public val email: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_weeklyAdsDetailFragment_to_createLoyaltyCardFragment

        /**
         * flow is a body property fixed to "CreateLoyaltyAccount", so it is always sent but takes
         * no part in equals, hashCode, copy or toString.
         */
        public val flow: String = "CreateLoyaltyAccount"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                result.putString("flow", this.flow)
                return result
            }
    }

    public companion object {
        /**
         * Returns the action typed as NavDirections, passing the three values through in
         * constructor order.
         */
        public fun actionWeeklyAdDetailFragmentToProductBmsmDetailFragment(
            bmsmPodGroupId: String,
            bmsmPodGroupDescription: String?,
            bmsmPodMaxQuantity: String?,
        ): NavDirections = ActionWeeklyAdDetailFragmentToProductBmsmDetailFragment(
            bmsmPodGroupId,
            bmsmPodGroupDescription, bmsmPodMaxQuantity
        )
    }
}
