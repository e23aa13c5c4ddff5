/*
 * Holds the deli product list screen's navigation arguments, the search text and the specials
 * flag, and rebuilds them from a Bundle with defaults for any absent key.
 */
package com.welvozo.squishedpea.deli.product.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliProductListFragmentArgs(
    val queryArg: String? = null,
    val showSpecials: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliProductListFragmentArgs {
            // The loader is set before any value is read from the bundle.
            bundle.setClassLoader(DeliProductListFragmentArgs::class.java.classLoader)
            // A missing query lists all deli products; a missing flag is false.
            val __queryArg: String? = if (bundle.containsKey("queryArg")) bundle.getString("queryArg") else null
            val __showSpecials: Boolean = if (bundle.containsKey("showSpecials")) bundle.getBoolean("showSpecials") else false
            return DeliProductListFragmentArgs(__queryArg, __showSpecials)
        }
    }
}
