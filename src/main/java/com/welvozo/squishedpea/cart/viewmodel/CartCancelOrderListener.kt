package com.welvozo.squishedpea.cart.viewmodel

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/** Hears each basket the cart's cancel cancelled: its order's full refund is reported. */
class CartCancelOrderListener(private val viewModel: CartViewModel) : (String) -> Unit {
    override fun invoke(basketId: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to "full refund",
                "currency" to "USD",
                "basket_id" to basketId,
                "transaction_id" to viewModel.order.orderNumber(basketId)
            ),
            emptyList(),
            "refund"
        )
    }
}
