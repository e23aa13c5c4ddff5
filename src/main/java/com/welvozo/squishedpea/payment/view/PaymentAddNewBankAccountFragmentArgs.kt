/*
 * Rebuilds the bank account form's one optional argument from a navigation Bundle. fromBundle
 * reads "paymentMethod" as a Parcelable or Serializable PaymentMethodDetails. When the key is
 * absent, the args hold null details, so the form starts a new account instead of editing one.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import java.io.Serializable

/**
 * The bank account form's argument: the account to edit, or null for a new one. The payment
 * list's action puts it under "paymentMethod".
 */
data class PaymentAddNewBankAccountFragmentArgs(
    val paymentMethodDetails: PaymentMethodDetails? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentAddNewBankAccountFragmentArgs {
            // The Bundle needs the app's class loader before it can unmarshal a
            // PaymentMethodDetails stored under "paymentMethod".
            bundle.setClassLoader(PaymentAddNewBankAccountFragmentArgs::class.java.classLoader)
            val details = if (bundle.containsKey("paymentMethod")) {
                // The check is on the class, not on the stored value, so every call takes the same
                // branch.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentMethodDetails::class.java)
                ) {
                    // Bundle.get returns the value untyped. A key that is present but holds null
                    // also gives null details.
                    @Suppress("DEPRECATION")
                    bundle.get("paymentMethod") as PaymentMethodDetails?
                } else {
                    throw UnsupportedOperationException(PaymentMethodDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no key there is nothing to edit, which means a new bank account.
                null
            }
            return PaymentAddNewBankAccountFragmentArgs(details)
        }
    }
}
