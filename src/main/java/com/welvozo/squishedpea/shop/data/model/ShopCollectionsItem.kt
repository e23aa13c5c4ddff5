package com.welvozo.squishedpea.shop.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A tile of the shop screen's collections row: a collection page (an aisle collection with its
 * picture and address) or the all-sales tile, whose label and picture are resources.
 */
sealed class ShopCollectionsItem {
    data class AisleCollectionsItem(
        val id: String,
        val aisle: String,
        val imageUrl: String? = null,
        val url: String? = null
    ) : ShopCollectionsItem()

    data class AllSalesItem(
        @StringRes val name: Int,
        @DrawableRes val imageId: Int
    ) : ShopCollectionsItem()
}
