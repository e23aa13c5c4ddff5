/*
 * Handles the confirm tap on the remove-card dialog. It always dismisses the dialog and then
 * removes a non-default card at once. For a default card it sets shouldUpdatePayment and updates
 * args.paymentCard, leaving removal to the status observer.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails

/**
 * Allow delete card or update default payment card.
 */
class PaymentCardRemoveConfirmListener (
    private val dialog: AlertDialog,
    private val isDefault: Boolean,
    private val fragment: PaymentCardInformationFragment,
    private val paymentMethod: PaymentMethodDetails
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (isDefault) {
            // With no args.paymentCard, the tap only closes the dialog.
            fragment.args.paymentCard?.let {
                fragment.viewModel.shouldUpdatePayment = true
                fragment.viewModel.updatePaymentMethod(it.id, it.expirationDate, true, it.billingAddress)
            }
        } else {
            fragment.viewModel.removePaymentMethod(paymentMethod.id)
        }
    }
}
