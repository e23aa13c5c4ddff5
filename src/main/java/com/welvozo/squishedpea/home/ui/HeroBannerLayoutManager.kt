/*
 * Lays out hero banner items in a staggered grid that never scrolls horizontally and forces each
 * item to a third of the padded width.
 */
package com.welvozo.squishedpea.home.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class HeroBannerLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }


    override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
        // Each item takes a third of the available width
        params?.width = (width - paddingStart - paddingEnd) / 3
        // Returning true accepts every params object, so the width written above is kept; e.g.
        // width 960 with 30 padding per side gives 300.
        return true
    }
}
