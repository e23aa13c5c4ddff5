package com.welvozo.squishedpea.save.helper

import android.os.Bundle
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery

/**
 * Builds the Firebase Analytics item bundles of weekly ad products, in the shape the coupon
 * bundles of CouponAnalyticsHelper use.
 */
object WeeklyAdsAnalyticsHelper {

    /**
     * One weekly ad item: its id, name, brand, price and categories, where it was listed and which
     * weekly ad (this week's or next week's) it belongs to. A null index leaves "index" out.
     */
    fun buildItemBundle(
        product: GetWeeklyAdItemsQuery.Product,
        index: Int?,
        itemListId: String?,
        locationId: String,
        weeklyAdType: String?
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", product.productId)
        bundle.putString("item_name", product.itemName)
        bundle.putString("item_brand", product.brandName)
        bundle.putString("currency", "USD")
        bundle.putDouble("price", product.itemRetailPrice ?: 0.0)
        index?.let { bundle.putInt("index", it) }
        bundle.putString("item_category", product.itemRetailerCategory)
        bundle.putString("item_category2", product.primarySubCategory)
        bundle.putString("item_category3", product.secondarySubCategory)
        bundle.putString("item_list_id", itemListId)
        bundle.putString("item_list_name", weeklyAdType)
        bundle.putString("location_id", locationId)
        return bundle
    }

    /** A weekly ad product shown outside the weekly ad screens, listed under listName. */
    fun buildProductBundle(
        product: GetWeeklyAdItemsQuery.Product,
        index: Int,
        siteLocation: String,
        storeId: String,
        listName: String
    ): Bundle = buildItemBundle(product, index, siteLocation, storeId, listName)
}
