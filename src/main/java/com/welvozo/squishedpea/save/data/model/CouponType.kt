package com.welvozo.squishedpea.save.data.model

/** Which coupon list a load is for: all coupons, clipped coupons, the savings or home carousel. */
enum class CouponType {
    ALLCOUPON,
    CLIPPEDCOUPON,
    SAVECOUPON,
    HOMECOUPON
}
