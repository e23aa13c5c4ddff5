package com.welvozo.squishedpea.payment.view

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * The apply-SNAP-benefits screen's button clicks, picked by [caseIndex]: 0 the primary action
 * (with SNAP as the default payment method it takes the applied benefits back, otherwise it leaves
 * the screen), 1 the SNAP action link (brings the amount field into view), 2 "don't use SNAP"
 * (leaves the screen).
 */
internal class ButtonClickListener(
    private val fragment: ApplySnapBenefitFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                if (fragment.args.isSnapDefaultPaymentMethod) {
                    fragment.viewModel.applyRefund(fragment.args.snapAmount.toDoubleOrNull() ?: 0.0)
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            1 -> fragment.scrollUpToElement()
            else -> fragment.findNavController().navigateUp()
        }
    }
}
