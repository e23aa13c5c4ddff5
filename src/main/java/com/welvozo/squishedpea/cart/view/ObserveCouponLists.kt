/*
 * Mirrors the repository's coupon item and offer flows into the cart adapter while the fragment is
 * at least STARTED, stopping collection on stop and restarting it on start.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import kotlinx.coroutines.launch

private suspend fun CartFragment.observeCouponLists(viewModel: CartViewModel, cartAdapter: CartAdapter){
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect suspends until it is cancelled, so the two flows need separate launches to
        // run side by side.
        launch { viewModel.cartRepository.couponItems.collect(CouponItemsCollector(cartAdapter)) }
        launch { viewModel.cartRepository.couponOffers.collect(CouponOffersCollector(cartAdapter)) }
    }
}
