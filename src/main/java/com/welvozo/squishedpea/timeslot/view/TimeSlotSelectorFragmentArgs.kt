/*
 * Parses the time slot dialog's six navigation arguments from a Bundle. The five string arguments
 * share one helper, and the flag is read directly. A caller that passes nothing gets all-empty
 * strings and false.
 */
package com.welvozo.squishedpea.timeslot.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The time slot dialog's arguments: the service ("Pickup" or "Delivery"), the zip codes to ask
 * slots for, and the screen the flow started from.
 */
data class TimeSlotSelectorFragmentArgs(
    @JvmField val type: String = "",
    @JvmField val zipCode: String = "",
    @JvmField val retainedZipCode: String = "",
    @JvmField val fromScreen: String = "",
    @JvmField val redirectFrom: String = "",
    @JvmField val isFromPDP: Boolean = false
) : NavArgs {

    companion object {
        /**
         * An absent key gives "". A present key holding null throws IllegalArgumentException, and
         * the message names that key.
         */
        private fun Bundle.stringArg(key: String): String =
            if (containsKey(key)) {
                getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeSlotSelectorFragmentArgs {
            bundle.setClassLoader(TimeSlotSelectorFragmentArgs::class.java.classLoader)
            // Arguments are passed in constructor order. isFromPDP is true only when its key
            // exists and holds true, and an absent key gives false.
            return TimeSlotSelectorFragmentArgs(
                bundle.stringArg("type"),
                bundle.stringArg("zipCode"),
                bundle.stringArg("retainedZipCode"),
                bundle.stringArg("fromScreen"),
                bundle.stringArg("redirectFrom"),
                bundle.containsKey("isFromPDP") && bundle.getBoolean("isFromPDP")
            )
        }
    }
}
