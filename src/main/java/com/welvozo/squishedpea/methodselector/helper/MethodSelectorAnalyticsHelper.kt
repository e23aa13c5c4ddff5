package com.welvozo.squishedpea.methodselector.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper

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

    /** The values a tab of the method screen is reported with: basket, order, method and store. */
    data class MethodParams(
        val bskId: String?,
        val ordId: String,
        val method: String,
        val storeId: String,
        val screenNameSuffix: String
    )

    /** The view of a method tab: "Select a Method - <tab>", with its basket, order, method and store. */
    fun trackScreenView(params: MethodParams) {
        val screenName = if (params.screenNameSuffix.isEmpty()) "Select a Method" else "Select a Method - ${params.screenNameSuffix}"
        AnalyticsHelper.trackScreenView(screenName, "MethodSelectorFragment")
        AnalyticsHelper.logEvent(
            mapOf(
                "basket_id" to params.bskId.orEmpty(),
                "transaction_id" to params.ordId,
                "method" to params.method,
                "store_id" to params.storeId
            ),
            emptyList(),
            "method_tab_view"
        )
    }
}
