/*
 * Handles the three buttons of the reformatted address bottom sheet, chosen by `variant`: 0 is
 * close, 1 is edit and any other value is save. Each branch logs an analytics event on the same
 * page with topic "order" and dismisses the sheet. Only save then runs the sheet's onAccept
 * callback. Close dismisses before logging, while edit and save log first.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper

class ReformattedAddressClickListener(
    val bottomSheet: ReformattedAddressBottomSheetFragment,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            //
            // CLOSE
            //
            0 -> {
                bottomSheet.dismiss()

                // Log analytics
                AnalyticsHelper.trackEvent(
                    name = "close reformatted delivery address (modal)",
                    text = "x",
                    section = "Delivery Address",
                    page = "Delivery Address - Reformatted Delivery Address (modal)",
                    topic = "order"
                )
            }
            //
            // EDIT
            //
            1 -> {
                // Log analytics
                AnalyticsHelper.trackEvent(
                    name = "edit delivery address",
                    text = "Edit Address",
                    section = "Delivery Address",
                    page = "Delivery Address - Reformatted Delivery Address (modal)",
                    topic = "order"
                )

                // Edit does nothing here beyond logging and dismissing; it does not call onAccept.
                bottomSheet.dismiss()
            }
            //
            // SAVE
            //
            else -> {
                // Log analytics
                AnalyticsHelper.trackEvent(
                    name = "accept reformatted delivery address changes",
                    text = "Save",
                    section = "Delivery Address",
                    page = "Delivery Address - Reformatted Delivery Address (modal)",
                    topic = "order"
                )

                bottomSheet.dismiss()

                // onAccept is nullable, so with no callback set, save only logs and dismisses. It
                // runs after dismiss has been requested.
                bottomSheet.onAccept?.invoke()
            }
        }
    }
}
