/*
 * Each emission replaces the adapter's secondaryCoupons with a new ArrayList copy. A non-List
 * value fails the cast with ClassCastException, while element types are not checked.
 */
package com.welvozo.squishedpea.checkout.view

/**
 * Copies each emitted list into the adapter's secondary list.
 */
internal class SecondaryCouponsCollector<T>(
    private val adapter: com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        adapter.secondaryCoupons = ArrayList(value as List<com.welvozo.squishedpea.networking.data.Response.Sponsored>)
    }
}
