package com.welvozo.squishedpea.listing.data.datasource.local

/**
 * A product the shopper looked at recently, kept per store: its id, title and picture.
 */
data class RecentlyViewedItem(
    val productId: String,
    val storeId: String,
    val title: String,
    val imageUrl: String? = null
)
