/*
 * A linear layout for product carousels that fixes each item's width from the screen width the
 * fragment shares.
 */
package com.welvozo.squishedpea.save.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CircularProductLayoutManager : LinearLayoutManager {

    constructor(orientation: Int) : super(null, orientation, false)

    // Sizes every item to 86% of the screen width
    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams): Boolean {
        // For example, a width of 1080 gives 928.8, which is truncated to 928. The cast throws if
        // the value is not a Number.
        layoutParams.width = ((WeeklyAdDetailFragment.screenWidth.value as Number).toInt() * 0.86f).toInt()
        // Every params object is accepted after its width has been overwritten.
        return true
    }

}
