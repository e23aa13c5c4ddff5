/*
 * Turns a list row and an Int into a coupon clip or unclip call on the view model. The Int is
 * passed first, followed by the row's product id.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel

/**
 * Multiplexed Function2 coupon callbacks used by [WeeklyAdDetailFragment]; [kind] selects
 * clip (0) or unclip.
 */
internal class WeeklyAdCouponActionHandler(
    private val viewModel: WeeklyAdDetailViewModel,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as ProductListViewModel.DataItem.ProductItem
        p2 as Int
        when (kind) {
            // Only kind 0 clips; every other kind value unclips.
            0 -> viewModel.clipCoupon(p2, p1.product.productId)
            else -> viewModel.unclipCoupon(p2, p1.product.productId)
        }
    }
}
