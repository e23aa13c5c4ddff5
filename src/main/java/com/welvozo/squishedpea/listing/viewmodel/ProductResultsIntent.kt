package com.welvozo.squishedpea.listing.viewmodel

import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortSearchResults

/** What the results screens ask of ProductResultsViewModel. */
sealed class ProductResultsIntent {
    /** A new search for [query], from the first page. */
    class SearchFor(val query: String) : ProductResultsIntent()

    /** The next page of the current search. */
    object GetNextSetItems : ProductResultsIntent()

    /** The search for [query] again, filtered by [filters] and sorted by [sortOption]. */
    class ApplySortFilter(
        val query: String,
        val filters: Set<FilterSearchResults>,
        val sortOption: SortSearchResults
    ) : ProductResultsIntent()
}
