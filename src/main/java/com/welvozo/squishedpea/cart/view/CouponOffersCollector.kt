/*
 * Replaces the cart adapter's couponOffers with a new mutable copy of each emission, which must be
 * a list of Coupons.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class CouponOffersCollector<T>(private val adapter: CartAdapter) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        adapter.run { couponOffers = (value as List<Coupons>).toMutableList() }
    }
}
