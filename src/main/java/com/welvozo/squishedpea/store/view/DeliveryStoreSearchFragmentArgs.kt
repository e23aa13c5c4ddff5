/*
 * Converts the delivery store search screen's arguments between a typed value and a Bundle.
 * toBundle writes all three keys; fromBundle reads each back, taking the default when a key is
 * absent and throwing when a string key is present but holds null.
 */
package com.welvozo.squishedpea.store.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every argument has a default, so a missing key takes its default: auto-fetch on, no store number
 * and no query.
 */
data class DeliveryStoreSearchFragmentArgs(
    val isAutoFetchDisabled: Boolean = false,
    val storeNumber: String = "",
    val queryPlace: String = "",
) : NavArgs {

    /**
     * Every key is written, defaults included, so fromBundle(toBundle()) gives back an equal
     * value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAutoFetchDisabled", this.isAutoFetchDisabled)
        result.putString("storeNumber", this.storeNumber)
        result.putString("queryPlace", this.queryPlace)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryStoreSearchFragmentArgs {
            // Has the bundle unparcel its contents with this class's loader before any key is
            // read.
            bundle.setClassLoader(DeliveryStoreSearchFragmentArgs::class.java.classLoader)
            val __isAutoFetchDisabled: Boolean =
                if (bundle.containsKey("isAutoFetchDisabled")) bundle.getBoolean("isAutoFetchDisabled") else false
            val __storeNumber: String?
            if (bundle.containsKey("storeNumber")) {
                __storeNumber = bundle.getString("storeNumber")
                // A key present with a null value is refused rather than defaulted:
                // putString("storeNumber", null) makes this throw, while a missing key yields "".
                if (__storeNumber == null) {
                    throw IllegalArgumentException("Argument \"storeNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                __storeNumber = ""
            }
            val __queryPlace: String?
            if (bundle.containsKey("queryPlace")) {
                __queryPlace = bundle.getString("queryPlace")
                if (__queryPlace == null) {
                    throw IllegalArgumentException("Argument \"queryPlace\" is marked as non-null but was passed a null value.")
                }
            } else {
                __queryPlace = ""
            }
            return DeliveryStoreSearchFragmentArgs(__isAutoFetchDisabled, __storeNumber, __queryPlace)
        }
    }
}
