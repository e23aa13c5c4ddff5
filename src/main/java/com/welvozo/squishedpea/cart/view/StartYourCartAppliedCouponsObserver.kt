/*
 * Suspends while collecting applied coupons and gives the carousel adapter a new ArrayList copy of
 * each emitted collection.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter

internal suspend fun observeAppliedCoupons(
    cartViewModel: CartViewModel,
    HFCSCouponListAdapter: PastPurchaseCarouselAdapter
) {
    cartViewModel.couponFlows.appliedCoupons.collect { appliedCoupon ->
        HFCSCouponListAdapter.appliedCoupons = ArrayList(appliedCoupon)
    }
}
