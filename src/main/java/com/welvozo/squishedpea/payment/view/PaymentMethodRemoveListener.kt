/*
 * Dialog button handler: dismisses the dialog, then asks the fragment's view model to remove the
 * stored payment method id.
 */
package com.welvozo.squishedpea.payment.view

import android.content.DialogInterface

class PaymentMethodRemoveListener(
    val fragment: PaymentMethodsFragment,
    val paymentMethodId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.viewModel.removePaymentMethod(paymentMethodId)
    }
}
