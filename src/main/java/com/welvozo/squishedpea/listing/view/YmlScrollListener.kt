package com.welvozo.squishedpea.listing.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports sponsored impressions for the visible items once the list is at rest.
 */
class YmlScrollListener(
    private val fragment: ProductDetailFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackSponsoredImpressions(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Also catches layout-driven changes in the visible range, which report onScrolled with no
        // scroll state change.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackSponsoredImpressions(recyclerView)
        }
    }
}
