/*
 * Reads the success screen's two required string arguments, balance and donated amount, from a
 * Bundle into a value object. The keys are checked in turn: an absent or null value makes
 * fromBundle throw IllegalArgumentException, so the balance is validated before the donated amount
 * is read.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CharityDonationSuccessFragmentArgs(
  val rewardsBalance: String,
  val rewardsDonated: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CharityDonationSuccessFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(CharityDonationSuccessFragmentArgs::class.java.classLoader)
      val __rewardsBalance : String?
      if (bundle.containsKey("rewards_balance")) {
        __rewardsBalance = bundle.getString("rewards_balance")
        if (__rewardsBalance == null) {
          throw IllegalArgumentException("Argument \"rewards_balance\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike CharityDonationFragmentArgs, there is no default here.
        throw IllegalArgumentException("Required argument \"rewards_balance\" is missing and does not have an android:defaultValue")
      }
      val __rewardsDonated : String?
      if (bundle.containsKey("rewards_donated")) {
        __rewardsDonated = bundle.getString("rewards_donated")
        if (__rewardsDonated == null) {
          throw IllegalArgumentException("Argument \"rewards_donated\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewards_donated\" is missing and does not have an android:defaultValue")
      }
      return CharityDonationSuccessFragmentArgs(__rewardsBalance, __rewardsDonated)
    }
  }
}
