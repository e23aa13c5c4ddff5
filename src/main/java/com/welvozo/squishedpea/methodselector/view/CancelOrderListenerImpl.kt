/*
 * Handles the callbacks of the cancel-order bottom sheet for a MethodSelectorFragment, using the
 * fragment's view model, strings and inflater through the held reference. Choosing to cancel
 * records an interaction and opens a confirmation dialog built on the empty-cart layout. Declining
 * only records an interaction. Opening the sheet logs a click event directly to AnalyticsHelper.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
import com.welvozo.squishedpea.databinding.LayoutEmptyCartBinding

internal class CancelOrderListenerImpl(private val fragment: MethodSelectorFragment) :
    CancelOrderBottomSheetFragment.CancelOrderListeners {

    override fun onCancelOrder() {
        run {
            fragment.viewModel.trackCancelOrderInteraction(
                fragment.getString(R.string.content_type_order),
                fragment.getString(R.string.cancel_order_bottom_sheet),
                fragment.getString((R.string.cancel_order_intent)),
                fragment.getString(R.string.yes_cancel),
                ""
            )
        }
        // The layout is inflated with a null parent, so it is bound and then handed to the dialog
        // as its content view.
        val customAlertLayoutBinding =
        LayoutEmptyCartBinding.bind(
            fragment.layoutInflater.inflate(R.layout.layout_empty_cart, null)
        )
        // show() builds and displays the dialog and returns it, so the button listeners below can
        // be given the dialog instance.
        val alertDialog =
            AlertDialog.Builder(fragment.requireActivity())
                .setView(customAlertLayoutBinding.root)
                .show()

        customAlertLayoutBinding.btnCancel.text = fragment.getString(R.string.cancel)
        customAlertLayoutBinding.btnConfirm.text = fragment.getString(R.string.cancel_order)
        // The two buttons get CancelDialogClickListener with the same two arguments in opposite
        // order, so argument order selects the constructor: fragment first for Cancel, dialog
        // first for Confirm.
        customAlertLayoutBinding.btnCancel.setOnClickListener(CancelDialogClickListener(fragment,alertDialog))
        customAlertLayoutBinding.btnConfirm.setOnClickListener(CancelDialogClickListener(alertDialog, fragment))

    }

    override fun onTrackCancelSheet() {
        val map = mapOf(
            "link_text" to fragment.getString(R.string.cancel),
            "link_url" to fragment.getString(
                R.string.method_selection
            ),
            "site_location" to fragment.getString(
                R.string.cancel_order_bottom_sheet
            ),
            "type" to "order"
        )
        // An empty item list is passed because a sheet click carries no products.
        AnalyticsHelper.logEvent(map, emptyList(), "click")
    }

    override fun onDoNotCancel() {
        run {
            fragment.viewModel.trackCancelOrderInteraction(
                fragment.getString(R.string.content_type_order),
                fragment.getString(R.string.cancel_order_bottom_sheet),
                fragment.getString((R.string.do_not_cancel_order_intent)),
                fragment.getString(R.string.no_do_not_cancel),
                ""
            )
        }
    }
}
