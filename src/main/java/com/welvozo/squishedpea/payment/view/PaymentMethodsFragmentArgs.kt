/*
 * Holds the arguments this payment-methods screen is opened with and rebuilds them from a Bundle.
 * fromBundle requires title, preferredPaymentId and origin, throwing IllegalArgumentException if
 * any is missing, while the other values fall back to the same defaults as the constructor.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentMethodsFragmentArgs(
    val title: String,
    val preferredPaymentId: Int,
    val origin: Int,
    val fromCheckout: Boolean,
    val isRequired: Boolean = false,
    val from: Int = 1,
    val cardType: Int = 0,
    val isDefaultCard: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodsFragmentArgs {
            // Set before any read so that values in the bundle are resolved with this class's
            // loader.
            bundle.setClassLoader(PaymentMethodsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A title that is present but null is rejected, just like a missing one.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("preferredPaymentId")) {
                throw IllegalArgumentException("Required argument \"preferredPaymentId\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("origin")) {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return PaymentMethodsFragmentArgs(
                title, bundle.getInt("preferredPaymentId"),
                bundle.getInt("origin"), if (bundle.containsKey("fromCheckout")) bundle.getBoolean("fromCheckout") else false,
                bundle.getBoolean("isRequired", false), bundle.getInt("from", 1),
                bundle.getInt("cardType", 0), bundle.getBoolean("isDefaultCard", false)
            )
        }
    }
}
