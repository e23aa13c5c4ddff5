package com.welvozo.squishedpea.cart.data.model.dataclass

import com.welvozo.squishedpea.save.data.model.CouponCarouselItem

/**
 * A tap on a coupon shown on a cart item: the coupon, the item's position, whether the item is out
 * of stock, the coupon's selected and enabled states, the product's name and the coupon's
 * buy-more-save-more tiers.
 */
data class CouponInCartClickData(
    val coupon: CouponCarouselItem.CouponItem,
    val position: Int,
    val isOutOfStock: Boolean?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val productName: String?,
    val bmsmTiers: List<Any?>?
)
