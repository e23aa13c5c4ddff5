/*
 * Replaces the cart adapter's couponItems with each list the flow emits.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import kotlinx.coroutines.flow.FlowCollector

internal class CouponItemsCollector<T>(private val adapter: CartAdapter) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emission must be a List<CartItem> for the cast to hold, and the adapter keeps a
        // new mutable copy.
        adapter.run { couponItems = (value as List<CartItem>).toMutableList() }
    }
}
