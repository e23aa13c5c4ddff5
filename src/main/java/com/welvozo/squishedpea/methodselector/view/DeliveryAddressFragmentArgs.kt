/*
 * Turns the navigation Bundle for the delivery address form into an immutable value, checking
 * required keys and filling defaults as it goes. fromBundle is the only builder here; it requires
 * the serviceLocation key, which may still hold null, and gives destination "none" and every flag
 * false when its key is absent. The source and serviceLocationData properties only read back
 * destination and serviceLocation.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import java.io.Serializable

data class DeliveryAddressFragmentArgs(
    val serviceLocation: ServiceLocationData?,
    val destination: String = "none",
    val fromCheckout: Boolean = false,
    val isLoyaltyProfile: Boolean = false,
    val isRegistration: Boolean = false
) : NavArgs {
    /** The screen that opened the form, under the name the form reads; the same value as destination. */
    val source: String
        get() = destination

    /**
     * Read-only alias that returns serviceLocation unchanged.
     */
    val serviceLocationData: ServiceLocationData?
        get() = serviceLocation

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryAddressFragmentArgs {
            // The Bundle needs the app's class loader before it can rebuild the app's own
            // Parcelable or Serializable class from the "serviceLocation" entry.
            bundle.setClassLoader(DeliveryAddressFragmentArgs::class.java.classLoader)
            val __serviceLocation : ServiceLocationData?
            if (bundle.containsKey("serviceLocation")) {
                // The check looks at the declared class, not the stored value, so a present key
                // holding null passes and gives a null serviceLocation.
                if (Parcelable::class.java.isAssignableFrom(ServiceLocationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceLocationData::class.java)) {
                    __serviceLocation = bundle.get("serviceLocation") as ServiceLocationData?
                } else {
                    throw UnsupportedOperationException(ServiceLocationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key throws, unlike the other arguments, which fall back to defaults.
                throw IllegalArgumentException("Required argument \"serviceLocation\" is missing and does not have an android:defaultValue")
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                // A key that is present but holds null throws, while an absent key falls back to
                // "none" below.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __destination = "none"
            }
            val __fromCheckout : Boolean
            if (bundle.containsKey("fromCheckout")) {
                __fromCheckout = bundle.getBoolean("fromCheckout")
            } else {
                __fromCheckout = false
            }
            // Each flag is true only when its key is present and set to true; an absent key gives
            // false.
            return DeliveryAddressFragmentArgs(
                __serviceLocation, __destination, __fromCheckout,
                bundle.containsKey("isLoyaltyProfile") && bundle.getBoolean("isLoyaltyProfile"),
                bundle.containsKey("isRegistration") && bundle.getBoolean("isRegistration")
            )
        }
    }
}
