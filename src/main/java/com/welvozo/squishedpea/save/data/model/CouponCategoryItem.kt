package com.welvozo.squishedpea.save.data.model

/**
 * A coupon category of the coupon search screen: a coupon facet joined with the image of the top
 * category of the same id.
 */
data class CouponCategoryItem(
    val categoryId: Int,
    val categoryDesc: String,
    val imageUrl: String
) {
    val id: Int
        get() = categoryId

    /** The category's display name. */
    val name: String
        get() = categoryDesc

    val categoryName: String
        get() = categoryDesc
}
