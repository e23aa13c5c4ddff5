package com.welvozo.squishedpea.shop.helper

import android.os.Bundle
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.CouponDataItem

/**
 * The shopping screens' analytics: the item bundles of products and shelf headers, and the
 * product and coupon events built from them.
 */
object ShopAnalyticsHelper {

    /**
     * A product as an analytics item: its id, name, brand, category, price and [quantity], at
     * [position] of the list [listName], seen from [location].
     */
    fun buildItem(
        product: ProductData,
        position: Int,
        listName: String,
        location: String,
        quantity: Int
    ): Bundle = Bundle().apply {
        putString("item_id", product.productId)
        putString("item_name", product.name)
        putString("item_brand", product.brand.orEmpty())
        putString("item_category", product.category.orEmpty())
        putString("item_category2", product.subCategory.orEmpty())
        putString("item_list_id", listName)
        putString("item_list_name", listName)
        putString("currency", "USD")
        putDouble("price", product.price)
        if (product.regularPrice > product.price) {
            putDouble("discount", product.regularPrice - product.price)
        }
        putInt("index", position)
        putInt("quantity", quantity)
        if (location.isNotEmpty()) putString("location_id", location)
    }

    /** [buildItem], as the past-purchases handlers name it. */
    fun getProductBundle(
        product: ProductData,
        position: Int,
        listName: String,
        location: String,
        quantity: Int
    ): Bundle = buildItem(product, position, listName, location, quantity)

    /**
     * A product as an analytics item of the list [listName] in the store [storeId], with the
     * item's [itemName], its [category] and the [location] it was seen at.
     */
    fun buildProductBundle(
        product: ProductData,
        position: Int,
        listName: String,
        storeId: String,
        itemName: String,
        category: String,
        location: String
    ): Bundle = buildItem(product, position, listName, location, 0).apply {
        putString("item_name", itemName)
        putString("item_category3", category)
        putString("store_id", storeId)
    }

    /** A shelf header (a sponsored header above search results) as an analytics item. */
    fun buildShelfHeaderBundle(
        title: String?,
        itemId: String?,
        category3: String?,
        category4: String?
    ): Bundle = Bundle().apply {
        putString("item_id", itemId.orEmpty())
        putString("item_name", title.orEmpty())
        putString("item_category3", category3.orEmpty())
        putString("item_category4", category4.orEmpty())
    }

    /** [buildShelfHeaderBundle], as the results screen's actions name it. */
    fun buildShopBundle(
        title: String?,
        itemId: String?,
        category3: String?,
        category4: String?
    ): Bundle = buildShelfHeaderBundle(title, itemId, category3, category4)

    /**
     * Logs a product's selection from the list [listName]: the item with its [position], the
     * [listingType] and [guestName] (the shopper kind), the [contentType], [location] and [section].
     */
    fun logProductClick(
        product: ProductData,
        position: Int,
        listName: String,
        listingType: String,
        guestName: String,
        contentType: String,
        location: String,
        section: String
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "item_list_id" to listName,
                "item_list_name" to listName,
                "listing_type" to listingType,
                "guest_name" to guestName,
                "content_type" to contentType,
                "site_location" to location,
                "site_section" to section
            ),
            listOf(buildItem(product, position, listName, location, 0)),
            "select_item"
        )
    }

    /** Logs a coupon's selection, as [logProductClick] does for products. */
    fun logCouponClick(
        coupon: CouponDataItem.CouponItem,
        position: Int,
        listName: String,
        listingType: String,
        guestName: String,
        location: String,
        section: String
    ) {
        val item = Bundle().apply {
            putString("item_id", coupon.id.orEmpty())
            putString("item_name", coupon.title.orEmpty())
            putString("item_brand", coupon.brand.orEmpty())
            putString("item_list_id", listName)
            putString("item_list_name", listName)
            putInt("index", position)
        }
        AnalyticsHelper.logEvent(
            mapOf(
                "item_list_id" to listName,
                "item_list_name" to listName,
                "listing_type" to listingType,
                "guest_name" to guestName,
                "content_type" to "coupon",
                "site_location" to location,
                "site_section" to section
            ),
            listOf(item),
            "select_item"
        )
    }

    /** Logs a product's selection from search results named [trackingName] ([suffix] appended). */
    fun trackProductClick(
        product: ProductData,
        position: Int,
        trackingName: String,
        suffix: String
    ) {
        val listName = if (suffix.isEmpty()) trackingName else "$trackingName - $suffix"
        AnalyticsHelper.logEvent(
            mapOf(
                "item_list_id" to listName,
                "item_list_name" to listName,
                "content_type" to "product",
                "site_location" to listName
            ),
            listOf(buildItem(product, position, listName, listName, 0)),
            "select_item"
        )
    }

    /** Logs that a product's detail was shown at [location]. */
    fun trackProductDetail(product: ProductData, location: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "currency" to "USD",
                "value" to product.price,
                "site_location" to location
            ),
            listOf(buildItem(product, 0, location, location, product.cartQuantity)),
            "view_item"
        )
    }

    /**
     * Logs a cart change of [product] from [previousQuantity] to [quantity] at [location]: an
     * add_to_cart for a rise, a remove_from_cart for a fall, with the order [orderNumber] being
     * edited (empty when none) and the order's [orderStatus].
     */
    fun trackCartUpdate(
        product: ProductData,
        previousQuantity: Int,
        location: String,
        orderNumber: String,
        quantity: Int,
        orderStatus: Any?
    ) {
        val added = quantity > previousQuantity
        val changed = if (added) quantity - previousQuantity else previousQuantity - quantity
        AnalyticsHelper.logEvent(
            mapOf(
                "currency" to "USD",
                "value" to product.price * changed,
                "site_location" to location,
                "transaction_id" to orderNumber,
                "order_status" to orderStatus?.toString().orEmpty()
            ),
            listOf(buildItem(product, 0, location, location, changed)),
            if (added) "add_to_cart" else "remove_from_cart"
        )
    }
}
