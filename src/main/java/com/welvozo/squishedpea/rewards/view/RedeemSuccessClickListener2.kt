/*
 * Handles the buttons on the redeem success screen, one listener per mode. Modes 0 and 1 both go
 * back, but only mode 1 logs a click. Mode 2 opens the apply savings destination. Any other mode
 * opens the how it works destination for the grocery dollar apply savings section. The three
 * logged clicks share one title and category, with an empty element detail, and differ only in the
 * button label passed as the target.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class RedeemSuccessClickListener2(
    private val fragment:GroceryDollarsRedeemSuccessFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.navigateBack()
            }
            1 -> {
                fragment.navigateBack()
                // This log is sent after navigateBack() returns, using strings read from the
                // fragment.
                RewardsAnalyticsHelper.trackClickEvent(
                        fragment.getString(R.string.rewards_apply_grocery_dollars_title),
                        fragment.getString(R.string.label_shop), customElementDetail = "",
                        customTarget = fragment.getString(R.string.grocery_dollars_success_back_button_text_label))
            }
            2 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_to_apply_savings2))
                RewardsAnalyticsHelper.trackClickEvent(
                        fragment.getString(R.string.rewards_apply_grocery_dollars_title),
                        fragment.getString(R.string.label_shop), customElementDetail = "",
                        customTarget = fragment.getString(R.string.grocery_dollars_success_apply_button_text_label))
            }
            else -> {
                // Mode 3 and above land here. The section argument tells the how it works
                // destination which section to use.
                fragment.navigateWithDirections(
                    NavGraphRewardsDirections.actionToHowItWorksGroceryDollars(
                        HowItWorkSections.APPLY_SAVINGS_GROCERY_DOLLAR
                    )
                )

                RewardsAnalyticsHelper.trackClickEvent(
                        fragment.getString(R.string.rewards_apply_grocery_dollars_title),
                        fragment.getString(R.string.label_shop), customElementDetail = "",
                        customTarget = fragment.getString(R.string.grocery_dollars_success_howitwork_button_text_label))
            }
        }
    }
}
