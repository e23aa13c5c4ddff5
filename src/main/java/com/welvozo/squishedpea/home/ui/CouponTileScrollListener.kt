/*
 * Sends coupon carousel impressions to HomeFragment.trackCouponImpressions each time the list is
 * at rest rather than while it is being dragged or flung.
 */
package com.welvozo.squishedpea.home.ui

import androidx.recyclerview.widget.RecyclerView

class CouponTileScrollListener(val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            HomeFragment.trackCouponImpressions(fragment, rv)
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Scroll callbacks that arrive while idle, such as after scrollToPosition or a layout
        // pass, are also counted.
        if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            HomeFragment.trackCouponImpressions(fragment, rv)
        }
    }
}
