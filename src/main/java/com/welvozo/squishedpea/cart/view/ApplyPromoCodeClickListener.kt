/*
 * Handles taps on the promo code screen, with the mode choosing the action: mode 0 leaves the
 * screen and logs the click against the cart page, and any other mode asks the cart view model to
 * drop the applied code.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.viewmodel.removePromoCode
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Apply Promo Code click listener
 *
 */
class ApplyPromoCodeClickListener(val fragment: ApplyPromoCodeFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.popBackStackToDefault()
                AnalyticsHelper.logClick(
                    linkText = "Promo code cance",
                    siteLocation = AnalyticsHelper.getPageName(ScreenName.Cart, "")
                )
            }

            else -> {
                // This call touches no views; the input is reset only when a PromoCodeRemoved
                // state reaches an observer running in a non-zero mode.
                fragment.cartViewModel.removePromoCode()
            }
        }
    }
}
