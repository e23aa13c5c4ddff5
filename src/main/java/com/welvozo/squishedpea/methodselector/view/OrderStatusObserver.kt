/*
 * Chooses the next step of a method switch from the view model's OrderStatus. A submitted order
 * opens the cancel-order bottom sheet, wired to CancelOrderListenerImpl. No submitted order goes
 * straight to updateServiceLocation on the fragment, and other statuses do nothing.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel

internal class OrderStatusObserver(private val fragment: MethodSelectorFragment) : (MethodSelectorViewModel.OrderStatus) -> Unit {

     override operator fun invoke(orderStatus: MethodSelectorViewModel.OrderStatus) {
        when (orderStatus) {
            is MethodSelectorViewModel.OrderStatus.OrderStatusWithSubmittedOrder -> {
                val orderType = fragment.getString(R.string.cancel_order_desc)
                // The sheet receives the cancel_order_desc string as its constructor argument.
                val cancelOrderBottomSheetDialog = CancelOrderBottomSheetFragment(orderType)
                cancelOrderBottomSheetDialog.show(
                    fragment.parentFragmentManager,
                    "methodSwitchCancelOrderBottomSheetDialog"
                )
                // show() only schedules the fragment transaction, so this listener is set before
                // the sheet can appear or take a click.
                cancelOrderBottomSheetDialog.cancelOrderListeners = CancelOrderListenerImpl(fragment)
            }

            MethodSelectorViewModel.OrderStatus.OrderStatusWithNoSubmittedOrder ->
            {
                fragment.updateServiceLocation()
            }

            else -> {}
        }
    }
}
