/*
 * Handles the clicks on the redeem success screen by type. Types 0 and 1 both close the fragment,
 * type 2 opens the alternate help center, and any other type opens how-it-works at the gas savings
 * section.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * Click handling for the redeem success screen; [type] selects the action.
 */
class RedeemSuccessClickListener(
    val fragment: GasSavingsRedeemSuccessFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.close()
            }

            1 -> {
                fragment.close()
            }

            2 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_to_eWalletAlternateHelpCenter))
            }

            else -> {
                // The section argument makes how-it-works open on gas savings, not on its default
                // section.
                fragment.navigateWithDirections(
                    NavGraphRewardsDirections.actionToHowItWorks(
                        HowItWorkSections.APPLY_SAVINGS_GAS_SAVINGS
                    )
                )
            }
        }
    }
}
