/*
 * Lays out children in a non-reversed line and forces each child to 86% of the screen width held
 * on ProductDetailFragment.
 */
package com.welvozo.squishedpea.cart.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.listing.view.ProductDetailFragment

class SwapNSaveLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // For example, a 1080 px screen width gives 928 px, because toInt truncates 928.8.
        lp.width = (ProductDetailFragment.screenWidth * 0.86f).toInt()
        return true
    }
}
