package com.welvozo.squishedpea.listing.data.model

/**
 * One row's change after an add to cart or a coupon clip: the row's [position] in its list, the
 * quantity the cart now holds, the coupon clipped or unclipped ([isClipped]) and, for grid rows,
 * the [columnIndex]. The lists' observers apply it to the row at [position] and redraw it unless it
 * is the [isLast] of a batch.
 */
data class FulFillState(
    val position: Int,
    val quantity: Int = 0,
    val couponId: String = "",
    val isClipped: Boolean = false,
    val columnIndex: Int = 0,
    val isInCart: Boolean = false,
    val productId: String? = null,
    val offerId: String? = null,
    val isFulfilled: Boolean = false,
    val isLast: Boolean = false
)
