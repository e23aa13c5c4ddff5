/*
 * Handles clicks on the charity donation redeem-success screen, picking its behaviour from the
 * integer handler given at construction. Each branch first navigates, either to the how-it-works
 * page, back, or along a fixed action. Every branch except 1 then logs an analytics event whose
 * category, action and label come from string resources read through the fragment, with an empty
 * item.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class CharityDonationsClickListener2(
    val fragment: CharityDonationsRedeemSuccessFragment,
    val handler: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Handler values are matched exactly. Only 0, 1 and 2 have their own branches; every other
        // value, negatives included, falls into else.
        when (handler) {
            // Handler 0 opens how-it-works with the APPLY_CHARITY_DONATIONS section argument, then
            // logs the how-it-works click.
            0 -> {
                navigateWithDirections(
                    fragment,
                    NavGraphRewardsDirections.actionToHowItWorks(HowItWorkSections.APPLY_CHARITY_DONATIONS)
                )

                // Fragment.getString needs the fragment attached to a context, so these lookups
                // throw if onClick runs after it has been detached.
                val category = fragment.getString(R.string.analytics_category_charityDonation)
                val action = fragment.getString(R.string.ee_action)
                val label = fragment.getString(R.string.charity_donation_analytics_click_how_it_works)

                RewardsAnalyticsHelper.trackEvent(
                    category = category,
                    action = action,
                    item = "",
                    label = label
                )
            }
            // Handler 1 only navigates back and logs nothing.
            1 -> {
                fragment.navigateBack()
            }
            // Handler 2 goes back just as 1 does, then logs the done event. The strings are still
            // read through the fragment after the back call.
            2 -> {
                fragment.navigateBack()

                val category = fragment.getString(R.string.analytics_category_charityDonation)
                val action = fragment.getString(R.string.ee_action)
                val label = fragment.getString(R.string.charity_donation_analytics_engage_done)

                RewardsAnalyticsHelper.trackEvent(
                    category = category,
                    action = action,
                    item = "",
                    label = label
                )
            }
            else -> {
                // The else branch navigates with a raw numeric action id rather than an R.id
                // reference, then logs the resubmit event.
                navigateWithDirections(fragment, ActionOnlyNavDirections(2131362124))

                val category = fragment.getString(R.string.analytics_category_charityDonation)
                val action = fragment.getString(R.string.ee_action)
                val label = fragment.getString(R.string.charity_donation_analytics_resubmit_charity_donation)

                RewardsAnalyticsHelper.trackEvent(
                    category = category,
                    action = action,
                    item = "",
                    label = label
                )
            }
        }
    }
}
