package com.welvozo.squishedpea.cart.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.view.adapter.CartItem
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

    /** Same as [trackEcommerce] (the cart buttons' events). */
    fun logEcommerceEvent(ecommerce: Ecommerce) = trackEcommerce(ecommerce)

    /** Same as [trackEcommerce] (the substitute selection dialog's events). */
    fun logEcommerce(ecommerce: Ecommerce) = trackEcommerce(ecommerce)

    /**
     * A coupon clip on a cart row: the row's product and coupon, the row's [position], where it
     * happened and how it ended ([response]). [isCart] tells a cart row from another list's row;
     * the event is the same for both.
     */
    fun trackCouponClip(
        action: String,
        item: CartItem.Item,
        type: String,
        siteLocation: String,
        response: String,
        position: Int,
        storeId: String,
        isCart: Boolean
    ) {
        AnalyticsHelper.logClick(
            action = action,
            item = item.product.productId,
            linkId = item.coupon?.couponId.orEmpty(),
            linkText = item.product.name.orEmpty(),
            response = response,
            result = position.toString(),
            siteLocation = siteLocation,
            storeNumber = storeId,
            type = type
        )
    }
}
