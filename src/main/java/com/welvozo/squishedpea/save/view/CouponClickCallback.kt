package com.welvozo.squishedpea.save.view

/** A tap on a coupon of a weekly ad item: the screen opens that coupon's details. */
interface CouponClickCallback {
    fun onCouponClick(couponId: String)
}
