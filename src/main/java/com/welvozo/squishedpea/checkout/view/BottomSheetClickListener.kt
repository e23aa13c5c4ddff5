/*
 * Closes the alcohol confirmation bottom sheet when its container or close button is tapped. It
 * hides the sheet through the fragment, using the fragment's shared bottomSheetBehavior and the
 * container from the binding.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.BottomSheetCheckoutConfirmationBinding
import com.welvozo.squishedpea.utils.toSafeString

class BottomSheetClickListener(val fragment: CheckoutSummaryFragment,
                               val binding: BottomSheetCheckoutConfirmationBinding,
                               val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The invoker attaches kind 0 to the sheet container and kind 1 to the close button. Every
        // kind other than 0 also logs the close, named after the sheet's current title.
        when (kind) {
            0 -> {
                fragment.hideConfirmationSheet(fragment.bottomSheetBehavior, binding.checkoutBottomSheetContainer)
            }
            else -> {
                fragment.hideConfirmationSheet(fragment.bottomSheetBehavior, binding.checkoutBottomSheetContainer)
                AnalyticsHelper.logClick(
                    action = "close alcohol confirmation modal",
                    triggerViewName = "x",
                    attributeName4 = "Checkout",
                    pageName = binding.title.text.toSafeString() + " - Alcohol Confirmation",
                    attributeName3 = "order"
                )
            }
        }
    }

}
