/*
 * Calls CartFragment.trackVisibleItems with the loadMore flag fixed at construction whenever the
 * list is idle.
 */
package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.RecyclerView

class CartFragmentScrollListener(
    private val fragment: CartFragment,
    private val loadMore: Boolean
) : RecyclerView.OnScrollListener() {
    /**
     * onScrolled also fires after layout passes, so the idle check tracks those changes but skips
     * dragging and settling.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackVisibleItems(recyclerView, loadMore)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackVisibleItems(recyclerView, loadMore)
        }
    }
}
