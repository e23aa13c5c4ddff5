package com.welvozo.squishedpea.utils

import android.view.View
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem

/**
 * Forwards a tap on a row's buy-more-save-more offer to the callbacks of [CouponBindData]: mode 0
 * for an offer shown on a product ([item] is its ProductData), any other mode for one shown on a
 * cart item. [coupon] is the offer as the row shows it.
 */
class CancelClickListener(
    val mode: Int,
    val couponBindData: CouponBindData,
    val coupon: CouponCarouselItem.CouponItem,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> couponBindData.onProductCouponClick?.invoke(item as ProductData, couponBindData.position)
            else -> couponBindData.onCartItemCouponClick?.invoke(item, couponBindData.position)
        }
    }
}
