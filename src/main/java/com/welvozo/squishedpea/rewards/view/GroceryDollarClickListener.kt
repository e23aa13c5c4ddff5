/*
 * Handles the clicks on the grocery dollars screen, with the type choosing the action. Type 0
 * opens how-it-works at its default section, type 1 pops back to the default destination, and any
 * other type navigates by an action id. Every branch navigates first and then logs the same event
 * action. Only the label changes: the amount text, the got-it string, or the button text. Each
 * screen name ends in the toolbar title.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentGroceryDollarsForLessPointsBinding
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Click handling for the grocery dollars screen; [type] selects the action, each one tracked.
 */
class GroceryDollarClickListener(
    val fragment: GroceryDollarForLessPointsFragment,
    val binding: FragmentGroceryDollarsForLessPointsBinding,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {

                fragment.navigateWithDirections(
                    NavGraphRewardsDirections.actionToHowItWorks(
                        HowItWorkSections.DEFAULT
                    )
                )

                // The label is the shown amount, so the event records the value on screen.
                RewardsAnalyticsHelper.trackEvent(
                    fragment.getString(R.string.rewards_analytics_category),
                    fragment.getString(R.string.rewards_redeem_points_screen_event_action_redeem_button_text_clicked),
                    "",
                    binding.amountText.text.toString(),
                    "Rewards - Redeem Points-" + binding.toolbar.titleText.text
                )
            }

            1 -> {

                fragment.popBackStackToDefault()

                // This branch uses a fixed string resource as its label, not view text.
                RewardsAnalyticsHelper.trackEvent(
                    fragment.getString(R.string.rewards_analytics_category),
                    fragment.getString(R.string.rewards_redeem_points_screen_event_action_redeem_button_text_clicked),
                    "",
                    fragment.getString(R.string.rewards_analytics_redeem_sense_got_it),
                    "Rewards - Redeem Points-" + binding.toolbar.titleText.text
                )
            }

            else -> {

                // The action is given as a numeric id, so this branch depends on that id matching
                // an action in the navigation graph.
                fragment.navigateWithDirections(ActionOnlyNavDirections(2131362153))

                RewardsAnalyticsHelper.trackEvent(
                    fragment.getString(R.string.rewards_analytics_category),
                    fragment.getString(R.string.rewards_redeem_points_screen_event_action_redeem_button_text_clicked),
                    "",
                    binding.button.text.toString(),
                    "Rewards - Redeem Points-" + binding.toolbar.titleText.text
                )
            }
        }
    }
}
