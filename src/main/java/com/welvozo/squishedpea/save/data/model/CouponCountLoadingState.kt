package com.welvozo.squishedpea.save.data.model

/** The clipped-coupon count shown on the floating button, as it loads. */
sealed class CouponCountLoadingState {
    object Loading : CouponCountLoadingState()

    object Success : CouponCountLoadingState()
}
