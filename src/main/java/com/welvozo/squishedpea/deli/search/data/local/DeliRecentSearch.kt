package com.welvozo.squishedpea.deli.search.data.local

/**
 * A text the user searched deli products with, kept so the search screen can offer it again.
 */
data class DeliRecentSearch(
    val query: String
)
