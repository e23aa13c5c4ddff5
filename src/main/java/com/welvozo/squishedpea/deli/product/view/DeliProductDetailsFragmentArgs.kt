/*
 * Holds the deli product details screen's three navigation arguments and rebuilds them from a
 * Bundle one key at a time. A caller can therefore pass only the arguments it has.
 */
package com.welvozo.squishedpea.deli.product.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem

/**
 * Every property has a default, so the screen can also be opened with an empty bundle.
 */
data class DeliProductDetailsFragmentArgs(
    val deliProductIdArg: String? = null,
    val isUpdateArg: Boolean = false,
    val deliOrderItem: DeliCartItem? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliProductDetailsFragmentArgs {
            // The class loader is set before any read so that the parcelled DeliCartItem can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(DeliProductDetailsFragmentArgs::class.java.classLoader)
            // A missing product id or order item is null; a missing update flag is false.
            val __deliProductIdArg: String? = if (bundle.containsKey("deliProductIdArg")) bundle.getString("deliProductIdArg") else null
            val __isUpdateArg: Boolean = if (bundle.containsKey("isUpdateArg")) bundle.getBoolean("isUpdateArg") else false
            // The cast to a nullable DeliCartItem lets a stored null through, while a Parcelable
            // of another type throws ClassCastException.
            val __deliOrderItem: DeliCartItem? =
                if (bundle.containsKey("deliOrderItem")) bundle.getParcelable<Parcelable>("deliOrderItem") as DeliCartItem? else null
            return DeliProductDetailsFragmentArgs(__deliProductIdArg, __isUpdateArg, __deliOrderItem)
        }
    }
}
