package com.welvozo.squishedpea.methodselector.helper

/**
 * Analytics parameters of the method selection screens.
 */
object MethodSelectorAnalyticsHelper {

    /** The values a refund event is logged with when a service change refunds the shopper. */
    data class RefundEventParam(
        val action: String,
        val affiliation: String,
        val transactionId: String,
        val basketId: String,
        val type: String,
        val response: String
    )
}
