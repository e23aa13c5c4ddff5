package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.ViewModelProvider

/**
 * mode is never read. The factory is read from the fragment on each invoke, not captured at
 * construction.
 */
class ViewModelFactoryProvider(
  private val fragment: ProductOutOfStockFragment,
  @Suppress("unused") private val mode: Int
) : Function0<ViewModelProvider.Factory> {
  // Every mode supplies the fragment's view model factory
  override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
