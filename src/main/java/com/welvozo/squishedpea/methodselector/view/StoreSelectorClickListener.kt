/*
 * Handles taps in the store selector bottom sheet and picks one of three actions from the mode it
 * was built with. Mode 0 reads the store address and city from the sheet's bound views and passes
 * them, with the screen name and order details, to the fragment's pickup check. Mode 1 logs a
 * continue click, dismisses the sheet and continues with the selected store. Every other mode logs
 * a close click and only dismisses.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.textOf

class StoreSelectorClickListener(private val fragment: StoreSelectorBottomSheetDialogFragment, private val mode: Int): View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (mode)
        {
            // The address and city are read at tap time, so any text set after the listener was
            // attached is included.
            0 -> {
                val address = fragment.binding.storeAddress.text.textOf()
                val city = fragment.binding.storeCity.text.textOf()
                fragment.isFirstTimeUserOrPickUpItemsAvailable(
                    address,
                    city,
                    fragment.getString(R.string.screenName_storeSearch),
                    fragment.order.orderId,
                    fragment.order.orderType(),
                    fragment.getString(2132018518)
                )
            }
            1 -> {
                AnalyticsHelper.logClick(
                    linkName = "continue with store that doesn't offer shopping on this app",
                    storeNumber = fragment.binding.continueButton.text.textOf(),
                    storeRegion = "Choose a Store",
                    internalSource = "store search",
                    city = fragment.binding.storeCity.text.textOf()
                )
                fragment.dismiss()
                fragment.continueWithSelectedStore()
            }
            else -> {
                AnalyticsHelper.logClick(
                    linkName = "close store doesn\'t offer shopping on this app modal",
                    storeNumber = "x".uppercase(),
                    storeRegion = "Choose a Store",
                    internalSource = "Store Locator",
                    city = fragment.binding.storeCity.text.textOf()
                )
                fragment.dismiss()
            }
        }
    }
}
