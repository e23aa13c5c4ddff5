package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.databinding.RewardsSummaryCardViewBinding
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The redeem rows of the rewards summary card, set only when the balance reaches the threshold:
 * index 0 redeems the points for grocery dollars, any other for gas savings.
 */
@ExperimentalCoroutinesApi
class RewardsGasClickListener(
    val points: Int,
    val fragment: MyRewardsFragment,
    val binding: RewardsSummaryCardViewBinding,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateWithDirections(
            if (index == 0) {
                RewardsFragmentDirections.actionToGroceryDollars(points)
            } else {
                RewardsFragmentDirections.actionToGasSavingsFragment(points)
            }
        )
    }
}
