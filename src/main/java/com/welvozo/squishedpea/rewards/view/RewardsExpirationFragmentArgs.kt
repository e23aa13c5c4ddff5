/*
 * Rebuilds this fragment's navigation arguments from a Bundle. fromBundle reads the "rewards_type"
 * key: when the key is absent the type is an empty string, which matches no branch in the
 * fragment, and when it is present but holds null, an IllegalArgumentException is thrown.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsExpirationFragmentArgs(
    val rewardsType: String

) : NavArgs {


    @Suppress("NAME_SHADOWING")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsExpirationFragmentArgs {
            // Set before any value is read from the bundle.
            bundle.setClassLoader(RewardsExpirationFragmentArgs::class.java.classLoader)
            val rewardsType: String = with(bundle) {
                if (containsKey("rewards_type")) {
                    getString("rewards_type")
                        ?: throw IllegalArgumentException("Argument \"rewards_type\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            }

            return RewardsExpirationFragmentArgs(rewardsType)
        }
    }
}
