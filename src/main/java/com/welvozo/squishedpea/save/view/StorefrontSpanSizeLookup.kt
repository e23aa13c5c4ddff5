/*
 * Gives 1 span to positions whose adapter span type is 1 and 2 spans to every other position.
 */
package com.welvozo.squishedpea.save.view

import androidx.recyclerview.widget.GridLayoutManager

class StorefrontSpanSizeLookup(private val storefrontFragment: StorefrontFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (storefrontFragment.weeklyAdAdapter.getSpanType(position)) {
            1 -> 1
            else -> 2
        }
    }
}
