package com.welvozo.squishedpea.customviews

/**
 * The filter bar's listener as a set of callbacks: the screen sets the ones it handles, and a
 * click without a callback does nothing.
 */
class OnFilterBarViewClickListenerHelper : PeapodFilterBar.OnFilterBarViewClickListener {
    var onFilterClick: (() -> Any?)? = null
    var onSortClick: (() -> Any?)? = null
    var onClearFilterClick: (() -> Any?)? = null

    override fun onFilterClicked() {
        onFilterClick?.invoke()
    }

    override fun onSortClicked() {
        onSortClick?.invoke()
    }

    override fun onClearFilterClicked() {
        onClearFilterClick?.invoke()
    }
}
