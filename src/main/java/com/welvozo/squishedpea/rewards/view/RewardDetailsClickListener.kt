/*
 * Routes taps on the reward details screen's two info tiles. Option 0 opens how-it-works, and any
 * other value opens terms. Each branch navigates first, then sends an analytics event. That event
 * shares its action and site-location strings with the other branch and uses the tile title, plain
 * and lowercased, as its labels.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import java.util.Locale

class RewardDetailsClickListener(
    val fragment: RewardDetailsFragment,
    val option: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Both options navigate to a destination and then report the tile tap
        when (option) {
            // Only 0 selects how-it-works; 1, negative or any other int falls through to terms.
            0 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_rewardDetails_to_howItWorks))
                // Locale.ROOT lowercases with locale-neutral rules, so the label does not follow
                // device-language casing rules such as Turkish dotted and dotless i.
                RewardsAnalyticsHelper.trackEvent("",
                    fragment.getString(R.string.rewards_details_how_it_works),
                    fragment.getString(R.string.rewards_details_analytics_action),
                    fragment.getString(R.string.rewards_details_how_it_works).toLowerCase(Locale.ROOT),
                    fragment.getString(R.string.rewards_details_site_location)
                )
            }
            else -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_rewardDetails_to_terms))
                RewardsAnalyticsHelper.trackEvent("",
                    fragment.getString(R.string.rewards_details_terms),
                    fragment.getString(R.string.rewards_details_analytics_action),
                    fragment.getString(R.string.rewards_details_terms).toLowerCase(Locale.ROOT),
                    fragment.getString(R.string.rewards_details_site_location)
                )
            }
        }
    }
}
