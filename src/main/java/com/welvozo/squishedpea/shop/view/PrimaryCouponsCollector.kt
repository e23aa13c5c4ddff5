/*
 * FlowCollector whose parameter holds the fragment; it stores a fresh ArrayList copy of each
 * emitted list as sponsoredProductAdapter.primaryCoupons.
 */
package com.welvozo.squishedpea.shop.view

import kotlinx.coroutines.flow.FlowCollector

internal class primaryCoupons<T> (
	private val recipeCollectionAdapter: PastPurchasesFragment
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		recipeCollectionAdapter.sponsoredProductAdapter.primaryCoupons = ArrayList(value as List<Coupon?>)
	}
}
