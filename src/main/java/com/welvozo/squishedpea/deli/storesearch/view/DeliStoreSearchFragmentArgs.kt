/*
 * Reads this screen's navigation arguments from a Bundle, filling in defaults for keys that are
 * absent.
 */
package com.welvozo.squishedpea.deli.storesearch.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliStoreSearchFragmentArgs (
    val serviceType : String,
    val shouldShowNearByStores : Boolean
) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliStoreSearchFragmentArgs {
            // Set before any reads so the bundle unparcels with this class's loader.
            bundle.setClassLoader(DeliStoreSearchFragmentArgs::class.java.classLoader)
            val __serviceType : String?
            if (bundle.containsKey("serviceType")) {
                __serviceType = bundle.getString("serviceType")
                // A key that is present with a null value is rejected rather than defaulted.
                if (__serviceType == null) {
                    throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only an absent key gets the default "B"; in the same way, a missing flag becomes
                // false.
                __serviceType = "B"
            }
            val __shouldShowNearByStores : Boolean
            if (bundle.containsKey("shouldShowNearByStores")) {
                __shouldShowNearByStores = bundle.getBoolean("shouldShowNearByStores")
            } else {
                __shouldShowNearByStores = false
            }
            return DeliStoreSearchFragmentArgs(__serviceType, __shouldShowNearByStores)
        }
    }
}
