package com.welvozo.squishedpea.listing.viewmodel

import com.welvozo.squishedpea.GetProductsQuery

/** The state of a search: nothing yet, loading, its results with their facets, or an error. */
sealed class ProductResultsState {
    object Idle : ProductResultsState()
    object Loading : ProductResultsState()

    /** The products found and the facets (brands, nutrition, categories, ...) to filter them by. */
    class SearchResults(val resultsWithFacets: GetProductsQuery.Product) : ProductResultsState()

    class Error(val message: String?) : ProductResultsState()
}
