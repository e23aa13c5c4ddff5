/*
 * Navigation actions out of the rewards tab. Actions without arguments are plain
 * ActionOnlyNavDirections. Actions with arguments are private data classes whose Bundle is built
 * afresh on each read. Because those classes are private, the companion's factory functions are
 * the only way to create them. RewardsGasClickListener and RewardsRedeemClickListener reach
 * grocery dollars and gas savings through these factories with a point count.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor keeps this class a namespace; only the companion's factories are used.
 */
class RewardsFragmentDirections private constructor() {
  /**
   * As data classes, two actions with equal arguments compare equal.
   */
  private data class ActRewardsToShoppingList(
    val listId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.act_rewards_to_shopping_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listId", this.listId)
        return result
      }
  }

  /**
   * Charity donations and gas savings put the count under "points", while grocery dollars uses
   * "availablePoints". The key has to match what each destination reads.
   */
  private data class ActionToCharityDonationsFragment(
    val points: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_charity_donations_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("points", this.points)
        return result
      }
  }

  private data class ActionToGasSavingsFragment(
    val points: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_gas_savings_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("points", this.points)
        return result
      }
  }

  private data class ActionToGroceryDollars(
    val points: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_grocery_dollars

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys GroceryDollarsFragmentArgs reads: where the screen was opened from, and the
        // points it can redeem.
        result.putString("flow", "rewards")
        result.putInt("availablePoints", this.points)
        return result
      }
  }

  companion object {
    public fun actRewardsToBonusOffers(): NavDirections =
        ActionOnlyNavDirections(R.id.act_rewards_to_bonus_offers)

    public fun actRewardsToGrocery(): NavDirections = ActionOnlyNavDirections(R.id.act_rewards_to_grocery)

    public fun actRewardsToFuel(): NavDirections = ActionOnlyNavDirections(R.id.act_rewards_to_fuel)

    public fun actRewardsToRewardsHome(): NavDirections =
        ActionOnlyNavDirections(R.id.act_rewards_to_rewards_home)

    /**
     * The list id goes into the Bundle as a String under "listId", including when the default is
     * used.
     */
    public fun actRewardsToShoppingList(listId: String = ""): NavDirections = ActRewardsToShoppingList(listId)

    public fun actRewardsToFaq(): NavDirections = ActionOnlyNavDirections(R.id.act_rewards_to_faq)

    public fun actRewardsToHowItWorks(): NavDirections =
        ActionOnlyNavDirections(R.id.act_rewards_to_how_it_works)

    public fun actionToCharityDonationsFragment(points: Int): NavDirections =
        ActionToCharityDonationsFragment(points)

    public fun actionToGasSavingsFragment(points: Int): NavDirections = ActionToGasSavingsFragment(points)

    /**
     * RewardsRedeemClickListener passes balance.toInt(), which drops the fraction: a balance of
     * 149.9 arrives as 149 points.
     */
    public fun actionToGroceryDollars(points: Int): NavDirections = ActionToGroceryDollars(points)
  }
}
