/*
 * Forwards each list emitted by the repository's couponItems flow to the adapter through a
 * couponItems collector, and suspends until that flow ends.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel

internal suspend fun collectCouponItems(
	pastPurchasesViewModel: PastPurchasesViewModel,
	recipeCollectionAdapter: PastPurchasesAdapter
) {
	pastPurchasesViewModel.couponRepository.couponItems.collect(couponItems<List<PromoItem?>>(recipeCollectionAdapter))
}
