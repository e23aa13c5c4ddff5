package com.welvozo.squishedpea.shop.data.model

/**
 * An aisle (a top product category) as the shop screen and the specials' category bar show it:
 * its name and picture, the page it opens ([url]) and, on the specials page, the category code the
 * products are filtered by and how many products it holds.
 */
data class AisleCategoryItem(
    val id: String,
    val aisleId: String = id,
    val name: String,
    val imageUrl: String? = null,
    val url: String? = null,
    val categoryCode: String? = null,
    val itemCount: Int = 0
)
