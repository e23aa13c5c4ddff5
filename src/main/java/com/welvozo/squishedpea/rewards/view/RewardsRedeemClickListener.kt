package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The details screen's redeem button: opens grocery dollars with the rewards [balance] to spend. */
@ExperimentalCoroutinesApi
class RewardsRedeemClickListener(
    private val fragment: RewardDetailsFragment,
    private val balance: Double,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateWithDirections(RewardsFragmentDirections.actionToGroceryDollars(balance.toInt()))
    }
}
