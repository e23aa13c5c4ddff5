/*
 * FlowCollector that replaces the adapter's couponItems with each emitted list.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class couponItems<T> (
	private val recipeCollectionAdapter: PastPurchasesAdapter
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// The ArrayList copy means later changes to the emitted list do not reach the adapter.
		recipeCollectionAdapter.couponItems = ArrayList(value as List<PromoItem?>)
	}
}
