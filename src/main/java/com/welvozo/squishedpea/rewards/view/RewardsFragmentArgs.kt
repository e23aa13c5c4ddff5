/*
 * Rebuilds RewardsFragment's navigation arguments from a Bundle under the key "fuelSignupUrl". An
 * absent key gives an empty string, while a key present with a null value throws
 * IllegalArgumentException.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsFragmentArgs(
    val fuelSignupUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(RewardsFragmentArgs::class.java.classLoader)
            val __fuelSignupUrl: String?
            __fuelSignupUrl = if (bundle.containsKey("fuelSignupUrl")) {
                bundle.getString("fuelSignupUrl")
                    ?: throw IllegalArgumentException("Argument \"fuelSignupUrl\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return RewardsFragmentArgs(__fuelSignupUrl)
        }
    }
}
