/*
 * Keeps the adapter's selected coupons in step with the cart state, replacing them with a fresh
 * ArrayList on every emission collected.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel

internal suspend fun HomeFragment.loadSelectedCoupons(viewModel: HomeViewModel, adapter: PastPurchaseCarouselAdapter) {
    viewModel.cartState.selectedCoupons.collect { selectedCoupons ->
        adapter.selectedCoupons = ArrayList(selectedCoupons)
    }
}
