/*
 * Rebuilds the redeem-success screen's arguments from a navigation Bundle, reading the keys
 * written by GroceryDollarsFragmentDirections. The "flow" key is required and must not be null.
 * When their keys are absent, "balancePoints" defaults to 0 and "earnDollar" defaults to the
 * string "0".
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroceryDollarsRedeemSuccessFragmentArgs(
    val flow: String,
    val balancePoints: Int = 0,
    val earnDollar: String = "0",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroceryDollarsRedeemSuccessFragmentArgs {
            bundle.classLoader = GroceryDollarsRedeemSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flow")) {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val flow: String = bundle.getString("flow")
                ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
            val balancePoints: Int = if (bundle.containsKey("balancePoints")) {
                bundle.getInt("balancePoints")
            } else {
                0
            }
            // A key that is present but holds null throws, while an absent key gets the default.
            // So a bundle with flow "x" and earnDollar null fails, but a bundle with only flow "x"
            // yields an earnDollar of "0".
            val earnDollar: String = if (bundle.containsKey("earnDollar")) {
                bundle.getString("earnDollar")
                    ?: throw IllegalArgumentException("Argument \"earnDollar\" is marked as non-null but was passed a null value.")
                    } else {
                "0"
            }
            return GroceryDollarsRedeemSuccessFragmentArgs(flow, balancePoints, earnDollar)
        }
    }
}
