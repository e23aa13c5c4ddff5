/*
 * Builds navigation directions out of the charity donation screen: one plain action to earn, and
 * one that carries the balance and donated amount as string arguments to the success screen.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class CharityDonationFragmentDirections private constructor() {
  public data class ActionToCharityDonationSuccessFragment(
    public val rewardsBalance: String,
    public val rewardsDonated: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_charityDonationSuccessFragment

    /**
     * The bundle is rebuilt on each read, and its keys must match those
     * CharityDonationSuccessFragmentArgs.fromBundle reads, or that call throws.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewards_balance", this.rewardsBalance)
        result.putString("rewards_donated", this.rewardsDonated)
        return result
      }
  }

  public companion object {
    public fun actionCharityToEarn(): NavDirections = ActionOnlyNavDirections(R.id.action_charity_to_earn)

    public fun actionToCharityDonationSuccessFragment(rewardsBalance: String, rewardsDonated: String): NavDirections = ActionToCharityDonationSuccessFragment(rewardsBalance, rewardsDonated)
  }
}
