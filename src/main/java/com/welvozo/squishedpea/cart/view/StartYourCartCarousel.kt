/*
 * Fills the past-purchase carousel adapter with start-your-cart items and offers whenever the
 * fragment reaches STARTED. The two loaders run concurrently and are cancelled together when the
 * lifecycle drops below STARTED.
 */
package com.welvozo.squishedpea.cart.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import kotlinx.coroutines.launch

private suspend fun CartFragment.startYourCartCarousel(viewModel: CartViewModel, pastPurchaseCarouselAdapter: PastPurchaseCarouselAdapter) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { loadStartYourCartCarouselItems(viewModel, pastPurchaseCarouselAdapter) }
        launch { loadStartYourCartCarouselOffers(viewModel, pastPurchaseCarouselAdapter) }
    }
}
