/*
 * Builds the fragment's typed navigation argument from a Bundle and requires a non-null string
 * under "sortKey".
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShoppingListFilterConfigFragmentArgs(val sortKey: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListFilterConfigFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ShoppingListFilterConfigFragmentArgs::class.java.classLoader
            // Both a missing key and a stored null throw IllegalArgumentException; there is no
            // default value.
            val variable = if (bundle.containsKey("sortKey")) {
                val sortKey: String?
                sortKey = bundle.getString("sortKey")
                if (sortKey == null) {
                    throw IllegalArgumentException("Argument \"sortKey\" is marked as non-null but was passed a null value.")
                }
                sortKey
            } else {
                throw IllegalArgumentException("Required argument \"sortKey\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListFilterConfigFragmentArgs(variable)
        }
    }
}
