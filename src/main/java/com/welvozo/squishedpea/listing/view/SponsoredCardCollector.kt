/*
 * Both collectors are restarted each time the fragment starts and cancelled when it stops, and the
 * call suspends until the lifecycle is destroyed.
 */
package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

/**
 * While the fragment is started, collects coupon lists from [ProductDetailViewModel] and pushes them into [SponsoredProductAdapter].
 */
suspend fun ProductDetailFragment.collectSponsoredCards(
    viewModel: ProductDetailViewModel,
    adapter: SponsoredProductAdapter,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {

    // Each flow gets its own child coroutine because collect returns only when its flow completes,
    // so a second collect in this coroutine would wait behind the first; each emission is copied
    // into a new ArrayList before reaching the adapter.
    launch {
        viewModel.couponData.coupons.collect { coupons ->
            adapter.primaryCoupons = ArrayList(coupons)
        }
    }

    launch {
        viewModel.couponData.clippedCoupons.collect { clipped ->
            adapter.secondaryCoupons = ArrayList(clipped)
        }
    }
}
