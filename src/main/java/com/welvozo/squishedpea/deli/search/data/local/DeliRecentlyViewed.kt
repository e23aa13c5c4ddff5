package com.welvozo.squishedpea.deli.search.data.local

/**
 * A deli product the user opened, kept so the search screen can list it again.
 */
data class DeliRecentlyViewed(
    val productId: String,
    val name: String
)
