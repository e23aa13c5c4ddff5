package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel

/**
 * Collects the sponsored products flow into the adapter's primary list; never returns normally.
 */
internal suspend fun collectPrimaryCoupons(
    viewModel: CheckoutViewModel,
    adapter: com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
) {
    // Suspends until the flow completes or the coroutine is cancelled, and only the primary list
    // is fed here.
    viewModel.productState.sponsoredProducts.collect(PrimaryCouponsCollector(adapter))
}
