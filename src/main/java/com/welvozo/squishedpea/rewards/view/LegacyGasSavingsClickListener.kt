/*
 * Handles taps on the legacy gas savings card of the rewards screen, choosing the action by the
 * index fixed at construction. Index 0 opens the store locator page and logs it, and any other
 * index logs the flex balance and moves to the expiration screen.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.LayoutLegacyGasSavingsBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.parseAmount

class LegacyGasSavingsClickListener(val fragment: MyRewardsFragment, val binding: LayoutLegacyGasSavingsBinding, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // Store locator link
            0 -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    Utility.openUrl(
                        fragment.requireActivity(),
                        fragment.remoteConfig.brandStoreLocatorUrl,
                        false
                    )

                    val category = fragment.getString(R.string.rewards_card)
                    // The label is the link's visible text, read at click time, and the two middle
                    // analytics fields are left empty.
                    RewardsAnalyticsHelper.trackEvent(category, "", "", binding.tvStoreLocator.text.toString())
                }
            }
            else -> {
                MyRewardsFragment.DEFAULT_FLAG.let {
                    val myRewardsFragment = fragment
                    // The balance is parsed from the displayed text and tracked before navigating,
                    // so the event records the value on screen.
                    myRewardsFragment.trackGasSavingsScreen(parseAmount(binding.tvFlexBalance.text))
                    val action = RewardsCardFragmentDirections.ActionToRewardsExpirationFragment(
                        "FLEX_BALANCE"
                    )
                    fragment.navigateWithDirections(action)
                }
            }
        }
    }
}
