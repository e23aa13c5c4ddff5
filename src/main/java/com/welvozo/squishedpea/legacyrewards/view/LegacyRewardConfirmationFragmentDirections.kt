/*
 * Builds the navigation action to the rewards success screen, carrying the first name under the
 * "firstName" key. The private constructor leaves the nested class as the way to get an action.
 */
package com.welvozo.squishedpea.legacyrewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class LegacyRewardConfirmationFragmentDirections private constructor() {
    data class ActionToLegacyRewardsSuccessFragment(
        val firstName: String
    ): NavDirections {
        override val actionId = R.id.action_to_legacyRewardsSuccessFragment
        override val arguments: Bundle
            get() {
                // Each read of arguments creates a new Bundle.
                val result = Bundle()
                result.putString("firstName", this.firstName)
                return result
            }
    }

    companion object
}
