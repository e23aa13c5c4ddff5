/*
 * Holds the coupon search screen's navigation argument and rebuilds it from a Bundle: a missing
 * searchKey becomes an empty string.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponSearchFragmentArgs(
    public val searchKey: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CouponSearchFragmentArgs {
            bundle.setClassLoader(CouponSearchFragmentArgs::class.java.classLoader)
            val __searchKey : String?
            if (bundle.containsKey("searchKey")) {
                __searchKey = bundle.getString("searchKey")
                // The key is present but holds null, which the non-null field cannot take, so this
                // fails instead of defaulting.
                if (__searchKey == null) {
                    throw IllegalArgumentException("Argument \"searchKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                __searchKey = ""
            }
            return CouponSearchFragmentArgs(__searchKey)
        }
    }
}
