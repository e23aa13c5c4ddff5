package com.welvozo.squishedpea.listing.view

/** A product list's sort order and the filters applied to it. */
data class SortFilterConfiguration(
    val sortOption: SortSearchResults,
    val filters: Set<FilterSearchResults>
)
