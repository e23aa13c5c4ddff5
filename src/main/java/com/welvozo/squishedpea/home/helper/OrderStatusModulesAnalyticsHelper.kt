/*
 * Turns an EcommerceParam into ten fixed analytics keys and logs them as one "ecommerce" event
 * through AnalyticsHelper.
 */
package com.welvozo.squishedpea.home.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.view.EcommerceParam

object OrderStatusModulesAnalyticsHelper {
    fun sendEcommerceAnalytics(param: EcommerceParam): Unit {
        val analyticsHelper = AnalyticsHelper
        val parameters: Map<String, Any> = mapOf(
            "content_type" to param.contentType,
            "basket_id" to param.basketId,
            "transaction_id" to param.transactionId,
            "action" to param.action,
            "response" to param.response,
            "result" to param.result,
            "site_location" to param.siteLocation,
            "type" to param.type,
            "store_number" to param.storeNumber,
            "date" to param.date
        )
        // The second argument is always an empty list here, so every value reaches the event only
        // through the parameter map.
        analyticsHelper.logEvent(parameters, listOf(), "ecommerce")
    }
}
