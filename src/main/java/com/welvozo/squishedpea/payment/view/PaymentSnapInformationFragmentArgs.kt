/*
 * Rebuilds the saved SNAP card screen's one required argument from a navigation Bundle. fromBundle
 * throws IllegalArgumentException when "paymentMethod" is absent or holds null, so the screen
 * always has a card to show.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import java.io.Serializable

/** The saved SNAP EBT card screen's argument: the card, as the payment list's action passes it. */
data class PaymentSnapInformationFragmentArgs(
    val paymentMethod: PaymentMethodDetails
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSnapInformationFragmentArgs {
            // The app's class loader lets the Bundle unmarshal PaymentMethodDetails.
            bundle.setClassLoader(PaymentSnapInformationFragmentArgs::class.java.classLoader)
            // A missing key fails here, before any read is attempted.
            if (!bundle.containsKey("paymentMethod")) {
                throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
            }
            // The elvis after this expression rejects a stored null, because paymentMethod cannot
            // be null.
            val paymentMethod = if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java) ||
                Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)
            ) {
                @Suppress("DEPRECATION")
                bundle.get("paymentMethod") as PaymentMethodDetails?
            } else {
                throw UnsupportedOperationException(PaymentMethodDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            // The card object read from the bundle is passed straight into the args.
            return PaymentSnapInformationFragmentArgs(paymentMethod)
        }
    }
}
