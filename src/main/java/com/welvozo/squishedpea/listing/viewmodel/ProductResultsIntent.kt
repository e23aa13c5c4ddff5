package com.welvozo.squishedpea.listing.viewmodel

import com.welvozo.squishedpea.listing.view.SortFilterConfiguration

/** What the results screens ask of ProductResultsViewModel. */
sealed class ProductResultsIntent {
    /** A new search for [query], from the first page. */
    class SearchFor(val query: String) : ProductResultsIntent()

    /** The next page of the current search. */
    object GetNextSetItems : ProductResultsIntent()

    /** The current search again, sorted and filtered as [configuration] says. */
    class ApplySortFilter(val configuration: SortFilterConfiguration) : ProductResultsIntent()
}
