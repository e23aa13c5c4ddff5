/*
 * Holds the charity donation screen's navigation argument and rebuilds it from a Bundle, using an
 * empty balance when the key is absent.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CharityDonationFragmentArgs(
  val rewardsBalance: String = "",
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CharityDonationFragmentArgs {
      bundle.setClassLoader(CharityDonationFragmentArgs::class.java.classLoader)
      val __rewardsBalance : String?
      if (bundle.containsKey("rewards_balance")) {
        __rewardsBalance = bundle.getString("rewards_balance")
        // A key that is present but holds null is rejected, not defaulted.
        if (__rewardsBalance == null) {
          throw IllegalArgumentException("Argument \"rewards_balance\" is marked as non-null but was passed a null value.")
        }
      } else {
        __rewardsBalance = ""
      }
      return CharityDonationFragmentArgs(__rewardsBalance)
    }
  }
}
