/*
 * Mirrors both coupon flows into the adapter, each on a coroutine launched in the receiver scope.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects coupon lists from [ProductDetailViewModel] and pushes them into [YMLProductAdapter].
 */
fun CoroutineScope.collectYMLCards(
    viewModel: ProductDetailViewModel,
    adapter: YMLProductAdapter,
) {

    // The function returns right after these launches with no lifecycle gating, so collection
    // lasts until the receiver scope is cancelled.
    launch {
        viewModel.couponData.coupons.collect { coupon ->
            adapter.couponItems = ArrayList(coupon)
        }
    }

    launch {
        viewModel.couponData.clippedCoupons.collect { clipped ->
            adapter.clippedCouponItems = ArrayList(clipped)
        }
    }
}
