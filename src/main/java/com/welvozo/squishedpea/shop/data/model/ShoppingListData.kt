package com.welvozo.squishedpea.shop.data.model

import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.listing.data.model.ProductData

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
}
