package com.elralix.datasource

/**
 * The screen an ad request is made from, with the filters that screen adds to it.
 */
sealed class FilterScreen {
    data class HomePage(val priceZone: Int?) : FilterScreen()

    data class SearchResult(val priceZone: Int?) : FilterScreen()

    data class PastPurchases(val manufacturerIds: List<String>?, val priceZone: Int?) : FilterScreen()
}
