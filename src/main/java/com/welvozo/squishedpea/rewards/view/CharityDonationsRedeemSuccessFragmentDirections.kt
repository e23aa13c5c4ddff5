/*
 * Builds the navigation directions that lead out of the charity donation success screen: one
 * action carries a sign-up URL and the other carries no arguments.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CharityDonationsRedeemSuccessFragmentDirections {

    data class ActionBackMainScreen(
        val fuelSignupUrl: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionBackMainScreen

        /**
         * A fresh Bundle is built on every read, holding fuelSignupUrl under that exact key, which
         * the receiving screen must read by the same name.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fuelSignupUrl", this.fuelSignupUrl)
                return result
            }
    }

    companion object {
        fun actionBackMainScreen(fuelSignupUrl: String): NavDirections = ActionBackMainScreen(fuelSignupUrl)

        fun actionCharityDonationsRedeemSuccessFragmentToContactUsFragment(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(R.id.action_charityDonationsRedeemSuccessFragment_to_contactUsFragment)
    }
}
