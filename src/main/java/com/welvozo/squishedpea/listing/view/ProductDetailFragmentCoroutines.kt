package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.listing.view.adapter.ClipCardAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

/**
 * Ties the product detail fragment's flow collection to its lifecycle: each method suspends until
 * the fragment is destroyed. Collection restarts whenever the fragment reaches STARTED and is
 * cancelled when it drops below.
 */
object ProductDetailFragmentCoroutines {
  suspend fun observeYmlCardAdapter(
    fragment: ProductDetailFragment,
    viewModel: ProductDetailViewModel,
    adapter: YMLProductAdapter
  ) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      fragment.collectYmlCardAdapter(viewModel, adapter)
    }
  }

  suspend fun collectCouponUi(
    fragment: ProductDetailFragment,
    viewModel: ProductDetailViewModel,
    adapter: ClipCardAdapter
  ) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // Each collection runs in its own launch, because collect never returns and would otherwise
      // block the second flow.
      launch { viewModel.couponState.clipCardItems.collect(ClipCardItemsCollector(adapter)) }
      launch { viewModel.couponState.couponUpdates.collect(ClipCardCountCollector(adapter)) }
    }
  }
}
