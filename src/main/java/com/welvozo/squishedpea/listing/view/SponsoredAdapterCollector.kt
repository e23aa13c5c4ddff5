/*
 * Receives each emitted list of sponsored coupons and replaces the adapter's primaryCoupons with a
 * new mutable list copied from it.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import kotlinx.coroutines.flow.FlowCollector

private class SponsoredAdapterCollector(
    private val adapter: SponsoredProductAdapter
) : FlowCollector<List<ShelfDetailViewCoupon>> {

    override suspend fun emit(value: List<ShelfDetailViewCoupon>) {
        adapter.primaryCoupons = value.toMutableList()
    }

}
