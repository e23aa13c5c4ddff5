/*
 * Describes the navigation action from the grocery dollars screen to the redeem-success screen.
 * The companion factory wraps the three values in a NavDirections, and the navigation component
 * reads its action id together with the Bundle it builds.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class GroceryDollarsFragmentDirections private constructor() {
    data class ActionToGroceryDollarsRedeemSuccess(
        val flow: String,
        val balancePoints: Int,
        val earnDollar: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_GroceryDollarsRedeemSuccess

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, using the same keys that
                // GroceryDollarsRedeemSuccessFragmentArgs.fromBundle looks up.
                val result = Bundle()
                result.putString("flow", this.flow)
                result.putInt("balancePoints", this.balancePoints)
                result.putString("earnDollar", this.earnDollar)
                return result
            }
    }

    companion object {
        fun actionToGroceryDollarsRedeemSuccess(flow: String, balancePoints: Int, earnDollar: String): NavDirections =
            ActionToGroceryDollarsRedeemSuccess(flow, balancePoints, earnDollar)
    }
}
