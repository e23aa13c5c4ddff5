package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter

/**
 * Supplies the past-purchases screen's sponsored products adapter to the list that shows it.
 */
class SponsoredProductAdapterFactory(
    private val adapter: SponsoredProductAdapter
) : () -> SponsoredProductAdapter {
    override fun invoke(): SponsoredProductAdapter = adapter
}
