/*
 * Forwards each list emitted by the coupon repository's couponCategories flow to the adapter
 * through a couponCategories collector, and suspends until that flow ends.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel

internal suspend fun collectCouponCategories(
	pastPurchasesViewModel: PastPurchasesViewModel,
	recipeCollectionAdapter: PastPurchasesAdapter
) {
	pastPurchasesViewModel.couponRepository.couponCategories.collect(couponCategories<List<Category?>>(recipeCollectionAdapter))
}
