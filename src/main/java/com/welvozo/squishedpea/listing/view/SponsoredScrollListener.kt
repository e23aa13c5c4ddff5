/*
 * Triggers a sponsored-impression check on the fragment whenever the list is at rest.
 */
package com.welvozo.squishedpea.listing.view

import androidx.recyclerview.widget.RecyclerView

class SponsoredScrollListener(
    private val fragment: ProductDetailFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // onScrolled can also fire while idle, for example after a layout change, so impressions
        // are caught then; during a drag or fling, the state change below reports them.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackSponsoredImpressions(recyclerView)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackSponsoredImpressions(recyclerView)
        }
    }
}
