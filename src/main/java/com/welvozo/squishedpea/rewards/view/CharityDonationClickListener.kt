/*
 * Handles a tap on a charity donation view by moving from the reward details fragment to the
 * charity donation screen. It passes the held amount as text made by RewardsUtils.formatAmount,
 * then reports one analytics event.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class CharityDonationClickListener(val fragment: RewardDetailsFragment,
                                   val amount: Double
) : View.OnClickListener {

    override fun onClick(v: View?) {

        navigateWithDirections(fragment,RewardsCardFragmentDirections.ActionToCharityDonationFragment(RewardsUtils.formatAmount(amount)))
            // The event is sent after navigation starts; every label comes from the fragment's
            // string resources.
            RewardsAnalyticsHelper.trackEvent("",
                fragment.getString(2132018614),
                fragment.getString(R.string.rewards_details_analytics_action),
                fragment.getString(2132018086),
                fragment.getString(R.string.rewards_details_site_location)
            )
    }
}
