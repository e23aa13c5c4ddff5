/*
 * Rebuilds the saved card screen's two required arguments from a navigation Bundle. fromBundle
 * checks that "paymentMethod" is present and non-null, then checks that "count" is present. It
 * throws IllegalArgumentException as soon as either check fails, so the screen never opens without
 * a card or without a list size.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import java.io.Serializable

/**
 * The saved card screen's arguments: the card, and how many cards the list holds. The payment
 * list's action puts them under "paymentMethod" and "count".
 */
data class PaymentCardInformationFragmentArgs(
    val paymentCard: PaymentMethodDetails,
    val paymentCardsListInfoSize: Int
) : NavArgs {
    /** The card the screen shows, under the name the remove flow reads. */
    val selectedPaymentCard: PaymentMethodDetails get() = paymentCard

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentCardInformationFragmentArgs {
            // The class loader must be set before the Parcelable or Serializable card under
            // "paymentMethod" can be read.
            bundle.setClassLoader(PaymentCardInformationFragmentArgs::class.java.classLoader)
            // Key presence is checked first, so a missing key and a stored null give separate
            // messages.
            if (!bundle.containsKey("paymentMethod")) {
                throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
            }
            // The trailing elvis turns a stored null into an IllegalArgumentException, because
            // paymentCard cannot be null.
            val paymentCard = if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java) ||
                Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)
            ) {
                @Suppress("DEPRECATION")
                bundle.get("paymentMethod") as PaymentMethodDetails?
            } else {
                throw UnsupportedOperationException(PaymentMethodDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            // The key is checked because getInt returns 0 for a missing key, which could not be
            // told apart from a real count of 0.
            if (!bundle.containsKey("count")) {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding "count" 3 gives paymentCardsListInfoSize 3.
            return PaymentCardInformationFragmentArgs(paymentCard, bundle.getInt("count"))
        }
    }
}
