/*
 * Steps the driver tip up or down from a button press: it closes the keyboard, asks the checkout
 * view model to change the tip from the fragment's current amount, sets the tip label and
 * announces the change for accessibility. The two branches differ only in the tip state, label and
 * announcement used.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.CheckoutDriverTipBinding
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.extension.hideKeyboard

// Index 0 increases the driver tip, any other index decreases it.
class DriverTipClickListener(
    val fragment: CheckoutSummaryFragment,
    val binding: CheckoutDriverTipBinding,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.hideKeyboard()
                // The new tip is not computed here; only the current amount is passed inside the
                // Increase state.
                fragment.checkoutViewModel.updateDriverTip(CheckoutViewModel.DriverTipState.Increase(fragment.getDriverTipAmount()))
                fragment.checkoutViewModel.driverTipLabel = fragment.getString(R.string.driver_tip_label_raised)
                val addButton = binding.ivTipAddQty
                AccessibilityHelper.announceForAccessibility(addButton.context, fragment.getString(R.string.driver_tip_raised_announcement))
            }
            else -> {
                fragment.hideKeyboard()
                fragment.checkoutViewModel.updateDriverTip(CheckoutViewModel.DriverTipState.Decrease(fragment.getDriverTipAmount()))
                fragment.checkoutViewModel.driverTipLabel = fragment.getString(R.string.driver_tip_label_lowered)
                // Both branches announce through the add button's context, whichever button was
                // pressed.
                val addButton = binding.ivTipAddQty
                AccessibilityHelper.announceForAccessibility(addButton.context, fragment.getString(R.string.driver_tip_lowered_announcement))
            }
        }
    }
}
