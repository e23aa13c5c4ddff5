/*
 * Rebuilds the add-new-card screen's arguments from a Bundle. Origin and count are required ints,
 * and fromCheckout falls back to false when its key is absent.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentAddNewCardFragmentArgs(
    val origin: Int,
    val count: Int,
    val fromCheckout: Boolean = false
) : NavArgs {

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle
        ): PaymentAddNewCardFragmentArgs {

            val _origin : Int
            val _count : Int
            val _fromCheckout : Boolean

            // The class loader is set before any read, so the bundle resolves its values with this
            // class's loader.
            bundle.classLoader = PaymentAddNewCardFragmentArgs::class.java.classLoader
            // A missing required key throws IllegalArgumentException at once instead of quietly
            // reading as 0.
            if (bundle.containsKey("origin")) {
                _origin = bundle.getInt("origin")
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("count")) {
                _count = bundle.getInt("count")
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")        }

            //Optional fromCheckout parameter, defaults to false
            _fromCheckout = if (bundle.containsKey("fromCheckout")) bundle.getBoolean("fromCheckout") else false

            // Values are passed in constructor order: origin, count, fromCheckout.
            return PaymentAddNewCardFragmentArgs(_origin, _count, _fromCheckout)
        }
    }
}
