/*
 * Reads the single required string argument "period" from a navigation Bundle. fromBundle throws
 * IllegalArgumentException, with its own message, when the key is absent or maps to null.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class SortFilterConfigurationFragmentArgs(
    @JvmField val period: String
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortFilterConfigurationFragmentArgs {
            // Setting the class loader first lets any parcelled values in the bundle be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(SortFilterConfigurationFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("period")) {
                val period: String = bundle.getString("period") ?: throw IllegalArgumentException("Argument \"period\" is marked as non-null but was passed a null value.")
                return SortFilterConfigurationFragmentArgs(period)
            }
            throw IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue")
        }
    }
}
