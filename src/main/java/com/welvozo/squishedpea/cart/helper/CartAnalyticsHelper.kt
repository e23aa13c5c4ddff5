package com.welvozo.squishedpea.cart.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.fragment.CartDetails

/**
 * The cart's items in the form analytics events carry them.
 */
object CartAnalyticsHelper {

    /** One map of item values per cart item, in cart order; null entries are skipped. */
    fun getProducts(
        siteLocation: String,
        storeNumber: String,
        items: List<CartDetails.Item?>
    ): List<Map<String, Any?>> = items.filterNotNull().mapIndexed { index, item ->
        mapOf(
            "item_id" to item.productId?.toString(),
            "item_name" to item.title,
            "price" to item.price,
            "quantity" to item.quantity,
            "index" to index,
            "item_list_name" to siteLocation,
            "store_number" to storeNumber
        )
    }

    /** Sends [ecommerce] as an "ecommerce" event. */
    fun trackEcommerce(ecommerce: Ecommerce) {
        AnalyticsHelper.logEvent(ecommerce.toParameters(), emptyList(), "ecommerce")
    }

    /** Same as [trackEcommerce]. */
    fun track(ecommerce: Ecommerce) = trackEcommerce(ecommerce)
}
