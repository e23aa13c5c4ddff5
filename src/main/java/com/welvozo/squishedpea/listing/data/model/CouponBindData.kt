package com.welvozo.squishedpea.listing.data.model

import androidx.viewbinding.ViewBinding
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem

/**
 * What CouponHelper.bindCouponItem needs to draw a row's coupon: the row's [item] (a product list,
 * past-purchases, sponsored, recommendation or cart row), the ids of the coupons and of the
 * buy-more-save-more offers already fulfilled, the click callbacks, the row's [position] and the
 * row's binding ([cartItemBinding] for cart rows).
 */
class CouponBindData(
    val item: Any,
    val fulfilledCouponIds: ArrayList<String> = arrayListOf(),
    val fulfilledBmsmIds: ArrayList<String> = arrayListOf(),
    val couponClickInProduct: ((CouponCarouselItem.CouponItem, Int, Boolean, Boolean, Boolean, String?, ProductData.BmsmTier?) -> Unit)? = null,
    val onProductCouponClick: ((ProductData, Int) -> Unit)? = null,
    val couponClickInCart: ((Any) -> Unit)? = null,
    val onCartItemCouponClick: ((Any, Int) -> Unit)? = null,
    val position: Int = 0,
    val binding: ViewBinding,
    val cartItemBinding: ViewBinding? = null
)
