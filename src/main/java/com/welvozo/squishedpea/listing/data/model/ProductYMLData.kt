package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.SwapSaveState

/**
 * A "you might also like" card of the product detail: the recommended product, its stock state
 * (0: out of stock with similar items, 1: out of stock, otherwise in stock), whether it has a
 * swap-and-save offer, its shopping-list state and the coupons shown on it.
 */
data class ProductYMLData(
    var productData: ProductData,
    val stockState: Int = 2,
    val swapSaveState: SwapSaveState = SwapSaveState.SwapNSaveItemNotAvailable,
    var shoppingListState: ShoppingListState = ShoppingListState.AddShoppingList,
    var coupon: CouponCarouselItem.CouponItem? = null,
    var bmsmCoupon: CouponCarouselItem.CouponItem? = null,
    var primaryCoupon: CouponDataItem.CouponItem? = null,
    var secondaryCoupon: CouponDataItem.CouponItem? = null
) {
    /** The product, as the recommendation adapters name it. */
    val product: ProductData
        get() = productData
}
