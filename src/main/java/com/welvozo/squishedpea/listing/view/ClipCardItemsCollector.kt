/*
 * Flow collector that replaces the clip card adapter's items with a fresh copy of each emitted
 * list.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.view.adapter.ClipCardAdapter
import kotlinx.coroutines.flow.FlowCollector

class ClipCardItemsCollector<T>(
    private val adapter: ClipCardAdapter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The list is copied, so the adapter never holds the flow's own instance.
        adapter.items = ArrayList(value as List<ClipCardItem>)
    }
}
