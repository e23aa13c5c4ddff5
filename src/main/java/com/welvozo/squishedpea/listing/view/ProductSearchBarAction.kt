package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.viewmodel.ProductListingIntent

/**
 * The search screen's search bar actions. Mode 1: a tap on the bar leaves the search screen
 * through the view model, as back does.
 */
class ProductSearchBarAction(
    private val fragment: ProductSearchFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            1 -> fragment.viewModel.processIntent(ProductListingIntent.NavigateUp)
            else -> Unit
        }
    }
}
