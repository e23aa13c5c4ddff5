package com.welvozo.squishedpea.listing.viewmodel

import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem

/** What the search screen asks of ProductSearchViewModel. */
sealed class ProductListingIntent {
    /** The screen opened: show the recently viewed products and the search history. */
    object Initialize : ProductListingIntent()

    /** Leave the search screen. */
    object NavigateUp : ProductListingIntent()

    /** The shopper typed [query]: suggest words. */
    class SearchingInProgress(val query: String) : ProductListingIntent()

    /** Search for [query] (submitted from the search bar). */
    class SearchFor(val query: String) : ProductListingIntent()

    /** Search for a word of the history or of the suggestions. */
    class SearchText(val text: String) : ProductListingIntent()

    /** A recently viewed product was chosen, on the screen opened from [source]. */
    class ProductClicked(val product: RecentlyViewedItem, val source: String) : ProductListingIntent()
}
