/*
 * Sends sponsored product view analytics when a downward scroll leaves the past-purchases list
 * unable to scroll further. Positions are mapped from the fragment's sponsoredProductAdapter list
 * and reported under a fixed list name.
 */
package com.welvozo.squishedpea.shop.view

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper

internal class PastPurchasesScrollListener(

	private val fragment: PastPurchasesFragment

) : RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

		// Report sponsored items once the list has been scrolled to its end
		if (!recyclerView.canScrollVertically(1) && dy > 0) {
			// The range 0 to size spans the adapter's whole current list, not only the rows on
			// screen.
			val shownIndices = SponsoredAnalyticsHelper.mapSponsoredPositions(
				0,
				fragment.sponsoredProductAdapter.currentList.size,
				fragment.sponsoredProductAdapter.currentList
			)

			// Nothing is sent when the mapping yields no positions.
			if (shownIndices.isNotEmpty()) {
				SponsoredAnalyticsHelper.sendViewItemListOfProducts(
					"Past Purchases - Sponsored Suggestions",
					shownIndices
				)
			}
		}
	}
}
