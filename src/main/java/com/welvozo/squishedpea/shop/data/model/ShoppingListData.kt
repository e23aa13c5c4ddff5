package com.welvozo.squishedpea.shop.data.model

import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem

/**
 * A row of the shopping list: a saved product, a saved coupon or a saved weekly-ad deal (one of
 * the three is set). A product row also carries the coupons shown on it.
 */
data class ShoppingListData(
    val productData: ProductData? = null,
    val coupon: GetShoppingListQuery.Coupon? = null,
    val weeklyAd: GetShoppingListQuery.WeeklyAd? = null,
    val primaryCoupon: GetShoppingListQuery.Coupon? = null,
    val secondaryCoupon: GetShoppingListQuery.Coupon? = null
) {
    /** The saved product, as the list's handlers name it. */
    val product: ProductData?
        get() = productData

    /** The product's stock: 1 out of stock, 2 in stock (the tile's add-to-cart button shows it). */
    val stockState: Int
        get() = if (productData?.isOutOfStock == true) 1 else 2

    /** The coupons shown on a product row, first and second. */
    val firstCarouselCoupon: GetShoppingListQuery.Coupon?
        get() = primaryCoupon

    val secondCarouselCoupon: GetShoppingListQuery.Coupon?
        get() = secondaryCoupon

    /** The saved coupon as the coupon tiles show it; a loaded coupon is clipped. */
    val couponItem: CouponDataItem.CouponItem?
        get() = coupon?.let {
            CouponDataItem.CouponItem(
                id = it.id,
                name = it.name,
                title = it.title,
                description = it.description,
                imageUrl = it.imageUrl,
                startDate = it.startDate,
                endDate = it.endDate,
                expirationDate = it.endDate,
                isMultiQty = it.multiQty,
                isClipped = it.loaded,
                couponId = it.id,
                clipState = if (it.loaded == true) CouponClipState.ClippedWithoutProducts else CouponClipState.UnClipped
            )
        }
}
