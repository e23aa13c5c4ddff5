package com.welvozo.squishedpea.save.data.model

/** A coupon load that replaces the whole list (FULL_SEARCH) or appends the next page. */
enum class CouponSearchType {
    FULL_SEARCH,
    PAGINATION
}
