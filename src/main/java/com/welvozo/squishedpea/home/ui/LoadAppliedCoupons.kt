/*
 * Mirrors the cart's applied coupons into the adapter, giving it a new ArrayList copy on each
 * emission while the collection keeps the caller suspended.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel

internal suspend fun HomeFragment.loadAppliedCoupons(viewModel: HomeViewModel, adapter: PastPurchaseCarouselAdapter) {
    viewModel.cartState.appliedCoupons.collect { selectedCoupons ->
        adapter.appliedCoupons = ArrayList(selectedCoupons)
    }
}
