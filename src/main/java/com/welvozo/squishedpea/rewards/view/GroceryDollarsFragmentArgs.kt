/*
 * Builds the typed arguments of the grocery dollars screen from a navigation Bundle. The "flow"
 * key must be present with a non-null value, and "availablePoints" falls back to 0 when its key is
 * absent.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroceryDollarsFragmentArgs(
    val flow: String,
    val availablePoints: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroceryDollarsFragmentArgs {
            // Sets the class loader on the bundle before any read, so that values it holds can be
            // unpacked with this app's classes.
            bundle.classLoader = GroceryDollarsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flow")) {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val flow: String = bundle.getString("flow")
                ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
            val availablePoints: Int = if (bundle.containsKey("availablePoints")) {
                bundle.getInt("availablePoints")
            } else {
                0
            }
            return GroceryDollarsFragmentArgs(flow, availablePoints)
        }
    }
}
