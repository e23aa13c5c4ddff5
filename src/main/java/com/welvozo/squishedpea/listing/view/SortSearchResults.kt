package com.welvozo.squishedpea.listing.view

/**
 * The orders a product list can be sorted in. A search starts in [BEST_MATCH]; past purchases and
 * specials offer the name, recency and aisle orders.
 */
enum class SortSearchResults {
    BEST_MATCH,
    MOST_POPULAR,
    PRICE_ASC,
    PRICE_DESC,
    UNIT_PRICE,
    AISLE_A_TO_Z,
    NAME_A_TO_Z,
    ALPHABETICALLY_AZ,
    ALPHABETICALLY_ZA,
    NUTRITION_SCORE_ASC,
    NUTRITION_SCORE_DESC
}
