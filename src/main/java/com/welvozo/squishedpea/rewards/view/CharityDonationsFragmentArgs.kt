/*
 * Rebuilds the charity donations screen's arguments from a navigation Bundle, using "" and 0 for
 * any key that is absent.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CharityDonationsFragmentArgs(
    val flow: String = "",
    val points: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CharityDonationsFragmentArgs {
            bundle.classLoader = CharityDonationsFragmentArgs::class.java.classLoader
            // A "flow" key that is present but holds null throws IllegalArgumentException; only a
            // missing key falls back to "".
            val flow: String = if (bundle.containsKey("flow")) {
                bundle.getString("flow")
                    ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val points: Int = if (bundle.containsKey("points")) bundle.getInt("points") else 0
            return CharityDonationsFragmentArgs(flow, points)
        }
    }
}
