package com.elralix.viewmodel

import com.welvozo.squishedpea.ShelfBannerQuery

/**
 * The shelf header banner of a search: [Success] holds the banner contents the shelf banner query
 * returned for the search term (the first one is shown).
 */
sealed class NativeShelfHeaderBanner {
    data class Success(val shelfHeader: List<ShelfBannerQuery.Content>) : NativeShelfHeaderBanner()

    data object Failure : NativeShelfHeaderBanner()
}
