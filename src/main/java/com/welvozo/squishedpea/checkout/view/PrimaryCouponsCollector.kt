/*
 * Each emission replaces the adapter's primaryCoupons with a new ArrayList copy. A non-List value
 * fails the cast with ClassCastException, while element types are not checked.
 */
package com.welvozo.squishedpea.checkout.view

/**
 * Copies each emitted list into the adapter's primary list.
 */
internal class PrimaryCouponsCollector<T>(
    private val adapter: com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        adapter.primaryCoupons = ArrayList(value as List<com.welvozo.squishedpea.networking.data.Response.Sponsored>)
    }
}
