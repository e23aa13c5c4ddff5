/*
 * Gives the confirmation fragment one no-argument callback per `type`, to supply lazy values or
 * run a click action. Types 0 and 3 to 10 all return the same view model factory. Types 1 and 2
 * return observable data from the shared and order status view models, and type 11 builds a new
 * sponsored adapter on each call. Type 12 and any other value run clicks that change the screen
 * and log analytics, then return Unit.
 */
package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.utils.extension.popBackStackTo

// Shared no-argument callback for CheckoutConfirmationFragment; `type` selects the action.
public class CheckoutConfirmationInvoker(
    @JvmField public val fragment: CheckoutConfirmationFragment,
    @JvmField public val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> return fragment.viewModelFactory
            1 -> return fragment.mainViewModel.sharedData
            2 -> return fragment.orderStatusViewModel.orderStatus
            3 -> return fragment.viewModelFactory
            4 -> return fragment.viewModelFactory
            5 -> return fragment.viewModelFactory
            6 -> return fragment.viewModelFactory
            7 -> return fragment.viewModelFactory
            8 -> return fragment.viewModelFactory
            9 -> return fragment.viewModelFactory
            10 -> return fragment.viewModelFactory
            // Each invocation creates a separate adapter, so callers should invoke this once and
            // keep the result.
            11 -> return SponsoredProductAdapter(fragment.remoteConfig)
            12 -> {
                // Items are expanded before the click is logged, so the log follows the state
                // change.
                fragment.checkoutViewModel.expandOrderItems()
                // When the binding is gone, an empty value is logged instead of the more-items
                // text.
                val moreItemsText = fragment._binding?.cartItemsView?.tvMoreItemsText
                AnalyticsHelper.logClick("see items in order", null, null, null, moreItemsText ?: "", null, null, null, null, null, "Order Confirmation", null, null, fragment.getOrderStatusMessage(), null)
                return Unit
            }
            else -> {
                // Pops the back stack toward the order confirmation destination before logging the
                // "Continue Shopping" click.
                fragment.popBackStackTo(R.id.orderConfirmationFragment, false)
                AnalyticsHelper.logClick(null, null, null, null, "Continue Shopping", "home tab", null, null, null, null, "Order Confirmation", null, null, fragment.getOrderStatusMessage(), null)
                return Unit
            }
        }
    }
}
