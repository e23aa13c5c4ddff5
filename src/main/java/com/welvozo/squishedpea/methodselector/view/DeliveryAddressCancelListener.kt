/*
 * Connects the cancel-order bottom sheet to DeliveryAddressFragment: confirming the cancel calls
 * the fragment's confirmPinCode, while closing or dismissing the sheet does nothing.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment

class DeliveryAddressCancelListener(private val fragment: DeliveryAddressFragment) :
    CancelOrderBottomSheetFragment.CancelOrderListeners {
    override fun onCancelOrder() {
        fragment.confirmPinCode()
    }
    override fun onCancelClosed() {}
    override fun onCancelDismissed() {}
}
