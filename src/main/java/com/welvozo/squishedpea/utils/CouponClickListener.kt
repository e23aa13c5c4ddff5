/*
 * Turns a tap on a coupon into a call to one of two optional callbacks carried by a
 * CouponBindData. It passes along the coupon, its position, the item's stock flag, and the
 * selection and enabled flags. Every value is fixed when the listener is built, so a new listener
 * is needed whenever selection or enabled state changes.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import com.welvozo.squishedpea.cart.data.model.dataclass.CouponInCartClickData
import com.welvozo.squishedpea.fragment.CartItem
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem

/**
 * Forwards a coupon click to the callbacks of [CouponBindData]: mode 0 handles a coupon shown
 * on a product, any other mode handles a coupon shown on a cart item.
 */
class CouponClickListener: View.OnClickListener {
    val couponBindData: CouponBindData
    val coupon: CouponCarouselItem.CouponItem
    val item: Any
    val isSelected: Boolean
    val isEnabled: Boolean
    /**
     * Chooses how item is cast in onClick: item must be a ProductData when mode is 0 and a
     * CartItem otherwise, or the cast throws ClassCastException.
     */
    val mode: Int

    constructor(
        couponBindData: CouponBindData,
        coupon: CouponCarouselItem.CouponItem,
        item: Any,
        isSelected: Boolean,
        isEnabled: Boolean,
        mode: Int
    ){
        this.couponBindData = couponBindData
        this.coupon = coupon
        this.item = item
        this.isSelected = isSelected
        this.isEnabled = isEnabled
        this.mode = mode
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val productData = item as ProductData
                // With couponClickInProduct null the ?.invoke skips the call and the click has no
                // effect; only the first bmsmTiers entry is passed, or null for a null or empty
                // list.
                couponBindData.couponClickInProduct?.invoke(
                    coupon,
                    couponBindData.position,
                    productData.isOutOfStock,
                    isSelected,
                    isEnabled,
                    productData.productName,
                    productData.bmsmTiers?.firstOrNull()
                )
            }
            else -> {
                val cartItemData = item as CartItem
                couponBindData.couponClickInCart?.invoke(
                    CouponInCartClickData(
                        coupon,
                        couponBindData.position,
                        cartItemData.isOutOfStock,
                        isSelected,
                        isEnabled,
                        cartItemData.productName,
                        cartItemData.bmsmTiers?.firstOrNull()?.bmsmTiers?.let { listOf(it) }
                    )
                )
            }
        }
    }
}
