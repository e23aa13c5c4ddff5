/*
 * Reports visible coupons to the fragment whenever the list is idle.
 */
package com.welvozo.squishedpea.listing.view

import androidx.recyclerview.widget.RecyclerView

class ProductBarcodeScannerRecyclerScrollListener(
    private val fragment: ProductBarcodeScannerDialogFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is RecyclerView's idle scroll state, so tracking runs when a fling or drag ends.
        if (newState== 0) {
            ProductBarcodeScannerDialogFragment.trackVisibleCoupons(fragment, recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled also fires after layout changes the visible range, so tracking runs here as
        // well when the list is idle.
        if( recyclerView.scrollState == 0){
            ProductBarcodeScannerDialogFragment.trackVisibleCoupons(fragment, recyclerView)
        }
    }
}
