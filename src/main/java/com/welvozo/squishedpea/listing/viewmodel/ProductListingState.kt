package com.welvozo.squishedpea.listing.viewmodel

import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem

/** What the search screen shows. */
sealed class ProductListingState {
    /** Nothing typed: the recently viewed products and the search history. */
    class Idle(val recentlyViewed: List<RecentlyViewedItem>, val searchHistory: List<String>) : ProductListingState()

    object Loading : ProductListingState()

    /** The shopper is typing: the suggested words, shown when [showSuggestions]. */
    class Searching(val showSuggestions: Boolean, val suggestions: List<String>) : ProductListingState()

    class Error(val message: String?) : ProductListingState()
}
