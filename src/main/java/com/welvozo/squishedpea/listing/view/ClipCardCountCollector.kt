/*
 * Flow collector built around the clip card adapter that copies each emitted value into an
 * ArrayList.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.view.adapter.ClipCardAdapter
import kotlinx.coroutines.flow.FlowCollector

class ClipCardCountCollector<T>(
    private val adapter: ClipCardAdapter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a List, or the cast throws.
        ArrayList(value as List<*>)
    }
}
