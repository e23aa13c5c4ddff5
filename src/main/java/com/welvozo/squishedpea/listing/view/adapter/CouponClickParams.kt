package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.save.data.model.CouponClipState

/**
 * What a tap on a product row's coupon reports: the coupon and its clip state, the row, whether
 * the row has a coupon or a buy-more-save-more offer, and whether the clip button itself (not the
 * row) was tapped.
 */
data class CouponClickParams(
    val couponClipState: CouponClipState,
    val couponId: String,
    val position: Int = 0,
    val hasCoupon: Boolean,
    val isCoupon: Boolean,
    val bmsmPodGroupId: String? = null,
    val bmsmTiers: Product.BmsmTier? = null,
    val isButtonClick: Boolean = false,
    val isClipped: Boolean = false
)
