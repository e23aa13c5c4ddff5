package com.welvozo.squishedpea.utils

import com.welvozo.squishedpea.databinding.ItemCouponResultBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.view.adapter.CouponClickParams
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState

/**
 * Params needed to adjust the coupon container visibility
 */
data class CouponVisibilityParams(
    val binding: ItemCouponResultBinding, val position: Int,
    val couponClipState: CouponClipState,
    val fulfillmentState: CouponFulfillmentState,
    val hasCoupon: Boolean, val isCoupon: Boolean,
    val onBtnCouponClick: ((CouponClickParams) -> Unit)?,
    val couponId: String?, val bmsmPodGroupId: String?,
    val bmsmTiers: Product.BmsmTier?,
)
