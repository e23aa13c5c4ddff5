/*
 * Turns the address confirmation dialog's navigation Bundle into a data class. Each string
 * argument that is missing becomes an empty string.
 */
package com.welvozo.squishedpea.timeslot.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** The address confirmation dialog's argument: the screen the time slot flow started from. */
data class DeliveryAddressConfirmationFragmentArgs(
    @JvmField val fromScreen: String = "",
    @JvmField val source: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryAddressConfirmationFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(DeliveryAddressConfirmationFragmentArgs::class.java.classLoader)
            // Only an absent key falls back to "". If the key is present but holds null, the
            // method throws. For example, a bundle without "fromScreen" yields fromScreen = "",
            // but one mapping "fromScreen" to null throws IllegalArgumentException.
            val fromScreen = if (bundle.containsKey("fromScreen")) {
                bundle.getString("fromScreen")
                    ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
                    ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return DeliveryAddressConfirmationFragmentArgs(fromScreen, source)
        }
    }
}
