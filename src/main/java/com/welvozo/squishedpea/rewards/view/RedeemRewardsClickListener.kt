package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.databinding.RewardsSummaryCardViewBinding
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.parseAmount
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The gas savings rows of the rewards summary card: index 0 is the tracking history (tracked with
 * the shown balance), any other the expiration details; both open the gas savings' expirations.
 */
@ExperimentalCoroutinesApi
class RedeemRewardsClickListener(
    val fragment: MyRewardsFragment,
    val binding: RewardsSummaryCardViewBinding,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) {
            fragment.trackGasSavingsScreen(parseAmount(binding.tvPointBalance.text))
        }
        fragment.navigateWithDirections(
            RewardsCardFragmentDirections.ActionToRewardsExpirationFragment("FLEX_GAS")
        )
    }
}
