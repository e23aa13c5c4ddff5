/*
 * Builds the action from the gas savings screen to its redeem-success screen, carrying the flow,
 * the remaining balance points and a description of what was redeemed.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor means this class only groups the nested action types.
 */
class GasSavingsFragmentDirections private constructor() {
    data class ActionToGasSavingsRedeemSuccess(
        val flow: String,
        val balancePoints: Int,
        val description: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_GasSavingsRedeemSuccess

        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle. The receiving side must look up these same keys,
                // as the success screen does with getString("description").
                val result = Bundle()
                result.putString("flow", this.flow)
                result.putInt("balancePoints", this.balancePoints)
                result.putString("description", this.description)
                return result
            }
    }

    companion object {
        fun actionToGasSavingsRedeemSuccess(flow: String, balancePoints: Int, description: String): NavDirections =
            ActionToGasSavingsRedeemSuccess(flow, balancePoints, description)
    }
}
