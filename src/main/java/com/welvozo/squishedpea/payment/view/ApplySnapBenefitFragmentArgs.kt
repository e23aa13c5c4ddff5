/*
 * Holds the apply-SNAP-benefits screen's arguments and reads them from a navigation Bundle. Each
 * argument has a default used when its key is absent: "0.00" for the benefit, an empty amount, and
 * false for every flag. A string key that is present but holds null is refused with an exception
 * rather than defaulted.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The apply-SNAP-benefits screen's arguments: the benefit available, the amount to prefill, and
 * how the screen was opened (refund, a new card, SNAP as the default payment method).
 */
data class ApplySnapBenefitFragmentArgs(
    val snapBenefit: String = "0.00",
    val snapAmount: String = "",
    val isRefund: Boolean = false,
    val addNewCard: Boolean = false,
    val isSnapDefaultPaymentMethod: Boolean = false,
    val isPrefilledUpdateAmountCase: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplySnapBenefitFragmentArgs {
            // Set before reading so values in the bundle are loaded with this app's class loader.
            bundle.setClassLoader(ApplySnapBenefitFragmentArgs::class.java.classLoader)
            // Key present with null value throws; key absent gives "0.00". So an explicit null is
            // an error, not a request for the default.
            val snapBenefit = if (bundle.containsKey("snapBenefit")) {
                bundle.getString("snapBenefit")
                    ?: throw IllegalArgumentException("Argument \"snapBenefit\" is marked as non-null but was passed a null value.")
            } else {
                "0.00"
            }
            // Same rule as the benefit, with an empty string as the default amount.
            val snapAmount = if (bundle.containsKey("snapAmount")) {
                bundle.getString("snapAmount")
                    ?: throw IllegalArgumentException("Argument \"snapAmount\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // Each flag is true only when its key is present and holds true. A missing key, or a
            // value that is not a boolean, reads as false.
            return ApplySnapBenefitFragmentArgs(
                snapBenefit,
                snapAmount,
                bundle.containsKey("isRefund") && bundle.getBoolean("isRefund"),
                bundle.containsKey("addNewCard") && bundle.getBoolean("addNewCard"),
                bundle.containsKey("isSnapDefaultPaymentMethod") && bundle.getBoolean("isSnapDefaultPaymentMethod"),
                bundle.containsKey("isPrefilledUpdateAmountCase") && bundle.getBoolean("isPrefilledUpdateAmountCase")
            )
        }
    }
}
