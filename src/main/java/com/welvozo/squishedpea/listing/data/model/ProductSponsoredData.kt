package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.save.data.model.SwapSaveState

import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState

/**
 * A sponsored product card (product detail and lists): the product, its stock state (0: out of
 * stock with similar items, 1: out of stock, otherwise in stock), its shopping-list state and the
 * coupons shown on it, which change in place as the shopper clips them.
 */
data class ProductSponsoredData(
    var productData: ProductData,
    val stockStatus: Int = 2,
    var shoppingListState: ShoppingListState = ShoppingListState.AddShoppingList,
    var coupon: CouponCarouselItem.CouponItem? = null,
    var bmsmCoupon: CouponCarouselItem.CouponItem? = null,
    var primaryCoupon: CouponDataItem.CouponItem? = null,
    var secondaryCoupon: CouponDataItem.CouponItem? = null,
    /** Whether a cheaper product can be swapped in for this one. */
    var swapSaveState: SwapSaveState = SwapSaveState.SwapNSaveItemNotAvailable
) {
    /** The product, as the sponsored adapters name it. */
    val product: ProductData
        get() = productData
}
