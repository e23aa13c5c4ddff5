/*
 * Rebuilds the cart-change screen's navigation arguments from a Bundle. removedItems is required
 * and must be non-null, while destination falls back to "none" when its key is absent. fromBundle
 * checks each key in turn and throws as soon as one fails.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import java.io.Serializable

data class DryRunCartItemChangeFragmentArgs(val removedItems: DryRunRemovedCartProducts, val destination: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DryRunCartItemChangeFragmentArgs {
            // Points the bundle at this class's loader so the stored Parcelable or Serializable
            // can be unmarshalled with the app's classes.
            bundle.classLoader = DryRunCartItemChangeFragmentArgs::class.java.classLoader
            val __removedItems : DryRunRemovedCartProducts?
            if (bundle.containsKey("removedItems")) {
                // Both checks test the declared class, so for a given DryRunRemovedCartProducts
                // type this branch always goes the same way.
                if (Parcelable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java) || Serializable::class.java.isAssignableFrom(DryRunRemovedCartProducts::class.java)) {
                    __removedItems = bundle.get("removedItems") as DryRunRemovedCartProducts?
                    if (__removedItems == null) {
                        throw IllegalArgumentException("Argument \"removedItems\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DryRunRemovedCartProducts::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"removedItems\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is not an error, but a key present with a null value throws above.
                __destination = "none"
            }
            return DryRunCartItemChangeFragmentArgs(__removedItems, __destination)
        }
    }
}
