package com.welvozo.squishedpea.save.data.model

/** Whether the cart already meets a coupon's terms, and whether the coupon is clipped. */
enum class CouponFulfillmentState {
    FULFILLED,
    NOT_FULFILLED,
    NOT_FULFILLED_BUT_CLIPPED,
    NOT_FULFILLED_NOT_CLIPPED,
    CLIPPED
}
