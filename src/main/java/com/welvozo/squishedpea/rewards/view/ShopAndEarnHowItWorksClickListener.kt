/*
 * Closes ShopAndEarnHowItWorksDialog on click by popping the back stack to its default. Type 0
 * does only that. Any other type also records an earn more points event for the shop online screen
 * after the pop.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

// Shared click listener of ShopAndEarnHowItWorksDialog; type selects the action.
class ShopAndEarnHowItWorksClickListener(val shopAndEarnHowItWorksDialog: ShopAndEarnHowItWorksDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> shopAndEarnHowItWorksDialog.popBackStackToDefault()
            else -> with(shopAndEarnHowItWorksDialog) {
                popBackStackToDefault()

                // Empty strings fill the two middle event fields.
                RewardsAnalyticsHelper.trackEvent(getString(R.string.screenName_shoponline), "", "",
                    getString(R.string.analytics_rewards_earn_more_points))
            }
        }
    }

}
