/*
 * While the fragment is at least STARTED, runs item and category collection side by side.
 * repeatOnLifecycle cancels both when the lifecycle drops below STARTED and restarts them on the
 * next start.
 */
package com.welvozo.squishedpea.shop.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel
import kotlinx.coroutines.launch

internal suspend fun PastPurchasesFragment.collectCouponsWhenStarted(
	pastPurchasesViewModel: PastPurchasesViewModel,
	recipeCollectionAdapter: PastPurchasesAdapter
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
	// Each collect suspends until its flow ends, so sequential calls would hold categories back
	// behind items.
	launch {
		collectCouponItems(pastPurchasesViewModel, recipeCollectionAdapter)
	}

	launch {
		collectCouponCategories(pastPurchasesViewModel, recipeCollectionAdapter)
	}
}
