package com.welvozo.squishedpea.listing.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// The context argument is not used by this LinearLayoutManager constructor.
class BottomSheetSwapLayoutManagerB(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Every child is forced to 86% of the screen width, truncated. For example, 1080 × 0.86 =
        // 928.8, which becomes 928.
        lp.width = (ProductDetailFragment.SCREEN_WIDTH * 0.86f).toInt()
        return true
    }
}
