package com.welvozo.squishedpea.checkout.helper

/**
 * The values of the purchase event sent when an order is placed, as CheckoutSummaryFragment
 * collects them.
 */
data class BeginPlaceOrder(
    val value: Double,
    val storeNumber: String,
    val coupon: String,
    val shipping: Double?,
    val tax: Double?,
    val driverTip: Double?,
    val transactionId: String,
    val basketId: String,
    val substitutions: String,
    val type: String,
    val deliveryTimestamp: Long?,
    val paymentType: String
)
