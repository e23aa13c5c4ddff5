/*
 * Builds the navigation actions the charity donations screen starts: a bare confirmation action,
 * and one to the redeem-success screen that carries flow, balance points and the earned dollars in
 * a Bundle.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CharityDonationsFragmentDirections private constructor() {
    data class ActionToCharityDonationsRedeemSuccess(
        val flow: String,
        val balancePoints: Int,
        val earnDollar: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_charityDonationsRedeemSuccess

        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle, so changing one does not change this action or
                // later reads.
                val result = Bundle()
                result.putString("flow", this.flow)
                result.putInt("balancePoints", this.balancePoints)
                result.putString("earnDollar", this.earnDollar)
                return result
            }
    }

    companion object {
        /**
         * Carries only the action id, with no arguments.
         */
        fun donationActionConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.donation_action_confirmation)

        fun actionToCharityDonationsRedeemSuccess(flow: String, balancePoints: Int, earnDollar: String): NavDirections =
            ActionToCharityDonationsRedeemSuccess(flow, balancePoints, earnDollar)
    }
}
