/*
 * Holds the navigation arguments of the FlyBuy checkout fragment and rebuilds them from a Bundle
 * in fromBundle. isFlyBuyEnabledStore, timeSlot, orderTotalAmount and storeNumber are required,
 * and the other four fall back to the constructor defaults when their key is absent. A missing
 * required key, or a string key that is present but null, throws IllegalArgumentException. The
 * bundle keys match the property names.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class FlyBuyCheckoutFragmentArgs(
    val isFlyBuyEnabledStore: Boolean,
    val timeSlot: String,
    val orderTotalAmount: Float,
    val storeNumber: String,
    val from: String = "",
    val paymentMethod: String = "",
    val isMultiOrderUpdate: Boolean = false,
    val isAdaAccessibleLockerChecked : Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlyBuyCheckoutFragmentArgs {
            // The class loader is set before any read so that unparceling the bundle uses this
            // app's loader.
            bundle.classLoader = FlyBuyCheckoutFragmentArgs::class.java.classLoader
            val __isFlyBuyEnabledStore : Boolean
            // containsKey separates an absent key from a stored false, because getBoolean returns
            // false for missing keys and would otherwise hide a missing required argument.
            if (bundle.containsKey("isFlyBuyEnabledStore")) {
                __isFlyBuyEnabledStore = bundle.getBoolean("isFlyBuyEnabledStore")
            } else {
                throw IllegalArgumentException("Required argument \"isFlyBuyEnabledStore\" is missing and does not have an android:defaultValue")
            }
            val __timeSlot: String?
            if (bundle.containsKey("timeSlot")) {
                __timeSlot = bundle.getString("timeSlot")
                // A key can be present with a null value, so presence alone does not guarantee a
                // usable string.
                if (__timeSlot == null) {
                    throw IllegalArgumentException("Argument \"timeSlot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeSlot\" is missing and does not have an android:defaultValue")
            }
            // For the optional strings, only an absent key falls back to "". An explicit null
            // still throws, so null is never treated as "not passed".
            val __from : String = if (bundle.containsKey("from")) {
                bundle.getString("from")
                    ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val __paymentMethod : String = if (bundle.containsKey("paymentMethod")) {
                bundle.getString("paymentMethod")
                    ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            // Both optional booleans default to false only when the key is absent.
            val __isMultiOrderUpdate : Boolean = if (bundle.containsKey("isMultiOrderUpdate")) {
                bundle.getBoolean("isMultiOrderUpdate")
            } else {
                false
            }

            val __isAdaAccessibleLockerChecked : Boolean = if (bundle.containsKey("isAdaAccessibleLockerChecked")) {
                bundle.getBoolean("isAdaAccessibleLockerChecked")
            } else {
                false
            }

            val __orderTotalAmount : Float
            // The check makes the amount required, because getFloat would quietly return 0f for a
            // missing key.
            if (bundle.containsKey("orderTotalAmount")) {
                __orderTotalAmount = bundle.getFloat("orderTotalAmount")
            } else {
                throw IllegalArgumentException("Required argument \"orderTotalAmount\" is missing and does not have an android:defaultValue")
            }

            val __storeNumber: String?
            if (bundle.containsKey("storeNumber")) {
                __storeNumber = bundle.getString("storeNumber")
                if (__storeNumber == null) {
                    throw IllegalArgumentException("Argument \"storeNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeNumber\" is missing and does not have an android:defaultValue")
            }

            // Reads happen in a different order from the constructor, so the positional arguments
            // here follow the constructor order: amount and store number come before from.
            return FlyBuyCheckoutFragmentArgs(
                __isFlyBuyEnabledStore,
                __timeSlot,
                __orderTotalAmount,
                __storeNumber,
                __from,
                __paymentMethod,
                __isMultiOrderUpdate,
                __isAdaAccessibleLockerChecked
            )
        }
    }
}
