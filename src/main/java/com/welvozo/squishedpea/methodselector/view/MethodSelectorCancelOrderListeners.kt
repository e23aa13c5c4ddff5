/*
 * Handles the cancel-order bottom sheet's callbacks for the method selector screen: each callback
 * records an analytics event, and the confirmation path also shows a two-button dialog. All state
 * is read through the fragment passed in, chiefly its viewModel and its strings.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
import com.welvozo.squishedpea.databinding.LayoutEmptyCartBinding

class MethodSelectorCancelOrderListeners(
    private val fragment: MethodSelectorScreenFragment
) : CancelOrderBottomSheetFragment.CancelOrderListeners {

    /**
     * Tracks the cancel intent first, then inflates layout_empty_cart without a parent so the
     * AlertDialog holds it; show() returns the dialog, so the button texts and listeners are set
     * afterwards, once that dialog exists to pass in.
     */
    override fun showCancelConfirmationDialog() {
        fragment.viewModel.trackCancelOrderAction(fragment.getString(R.string.cart_change_alert_title),
            fragment.getString(R.string.cancel_order_site_location),
            fragment.getString(R.string.cancel_order_intent),
            fragment.getString(R.string.cancel_order_yes),
            "")

        val alertView = fragment.layoutInflater.inflate(R.layout.layout_empty_cart, null)
        val alertBinding = LayoutEmptyCartBinding.bind(alertView)
        val builder = AlertDialog.Builder(
            fragment.requireActivity()
        )
        builder.setView(alertView)
        val dialog = builder.show()
        alertBinding.firstButton.text = fragment.getString(R.string.cancel_order_keep)
        alertBinding.secondButton.text = fragment.getString(R.string.cancel_order)
        // The two MethodSelectorDialogClickListener calls differ only in argument order, which
        // selects a different constructor for each button.
        alertBinding.firstButton.setOnClickListener(MethodSelectorDialogClickListener(fragment, dialog))
        alertBinding.secondButton.setOnClickListener(MethodSelectorDialogClickListener(dialog, fragment))

    }

    /**
     * Records the keep-order tracking event only; this callback shows no UI.
     */
    override fun showCancelOrderError() {
        fragment.viewModel.trackCancelOrderAction(fragment.getString(R.string.cart_change_alert_title),
            fragment.getString(R.string.cancel_order_site_location),
            fragment.getString(R.string.cancel_order_sheet_keep_intent),
            fragment.getString(R.string.cancel_order_no),
            "")
    }

    /**
     * Logs through AnalyticsHelper directly with fixed labels, rather than going through the view
     * model.
     */
    override fun trackCancelOrderAnalytics() {
        AnalyticsHelper.logClick(
            moduleName = "Cancel",
            pageName = "Select a Method",
            linkName = "Cancel Current Oder Bottom Sheet (intent)",
            eventName = "order",
        )
    }

}
