/*
 * Dispatches two-argument callbacks for the checkout summary screen, with option choosing the
 * branch. Option 0 reads a payment method from a result bundle and passes it to the checkout view
 * model. Any other option opens a fee bottom sheet.
 */
package com.welvozo.squishedpea.checkout.view

import android.os.Build
import android.os.Bundle
import com.welvozo.squishedpea.customviews.CartFeeBottomSheetFragment
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails

/**
 * Two-argument callbacks of [CheckoutSummaryFragment]; [option] selects which one runs.
 */
class CheckoutSummaryResultListener(
    val fragment: CheckoutSummaryFragment,
    val option: Int,
) : (String, Any?) -> Unit {

    override fun invoke(p1: String, p2: Any?) {

        when (option) {

            0 -> {
                // The cast throws if p2 is null or is not a Bundle.
                val bundle = p2 as Bundle
                val paymentMethod =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("SELECTED_PAYMENT_METHOD", PaymentMethodDetails::class.java)
                    }
                    else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<PaymentMethodDetails>("SELECTED_PAYMENT_METHOD") as? PaymentMethodDetails
                    }
                // A missing entry, or one of another type, gives null and leaves the selection
                // unchanged.
                paymentMethod?.let { model ->
                    fragment.checkoutViewModel.selectPaymentMethod(model)
                }
            }

            else ->{
                // p1 becomes the sheet's first argument, and p2, which must be a non-null String,
                // becomes its message.
                val message = p2 as String
                val bottomSheet: CartFeeBottomSheetFragment = CartFeeBottomSheetFragment(p1, message)
                bottomSheet.show(this.fragment.parentFragmentManager, "CartFeeBottomSheetFragment")
            }
        }
    }
}
