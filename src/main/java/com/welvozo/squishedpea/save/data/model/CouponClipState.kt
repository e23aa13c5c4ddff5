package com.welvozo.squishedpea.save.data.model

/**
 * The clip button's state on a coupon tile: not clipped, a clip request in flight, or clipped
 * (with or without qualifying products to shop).
 */
sealed class CouponClipState {
    object UnClipped : CouponClipState()

    object Loading : CouponClipState()

    object ClippedWithoutProducts : CouponClipState()

    object ClippedWithProducts : CouponClipState()

    /** True once clipped, with or without qualifying products. */
    fun isClipped(): Boolean = this is ClippedWithProducts || this is ClippedWithoutProducts
}
