/*
 * FlowCollector that replaces the adapter's couponCategories with each emitted list.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class couponCategories<T> (
	private val recipeCollectionAdapter: PastPurchasesAdapter
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Copying into a new ArrayList keeps the adapter unaffected by later changes to the
		// emitted list.
		recipeCollectionAdapter.couponCategories = ArrayList(value as List<Category?>)
	}
}
