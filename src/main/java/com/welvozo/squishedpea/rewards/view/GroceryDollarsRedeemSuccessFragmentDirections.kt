/*
 * Wraps the action from the redeem-success screen back to the main screen, passing one string,
 * fuelSignupUrl, under a key of the same name.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class GroceryDollarsRedeemSuccessFragmentDirections private constructor() {
    data class ActionBackMainScreen(
        val fuelSignupUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_backMainScreen

        override val arguments: Bundle
            get() {
                // A new Bundle is created on every read of arguments.
                val result = Bundle()
                result.putString("fuelSignupUrl", this.fuelSignupUrl)
                return result
            }
    }

    companion object {
        fun actionBackMainScreen(fuelSignupUrl: String): NavDirections = ActionBackMainScreen(fuelSignupUrl)
    }
}
