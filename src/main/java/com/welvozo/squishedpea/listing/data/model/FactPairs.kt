package com.welvozo.squishedpea.listing.data.model

/**
 * A product-detail quick fact: its title and the address of its image.
 */
typealias QuickFactPair = Pair<String, String>

/**
 * A product-detail nutrition fact: its title and its value as shown.
 */
typealias NutritionFactPair = Pair<String, String>
