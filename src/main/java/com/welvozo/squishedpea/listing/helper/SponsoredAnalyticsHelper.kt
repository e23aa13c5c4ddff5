/*
 * Builds Firebase item Bundles from ProductData and sends them through AnalyticsHelper.logEvent as
 * add_to_cart, remove_from_cart, select_item, view_item and view_item_list events, mostly under
 * the list name "Sponsored Suggestions". Each send method first calls buildItemBundle and then
 * wraps the Bundle in event-level parameters. sendAddToCart passes the Bundle in the items list,
 * while the other senders put it in the parameter map under "items". Impressions take two steps:
 * mapSponsoredPositions picks visible positions not yet in the shared shownIndices set, and its
 * map is then passed to sendViewItemListOfProducts. Because the object is a singleton,
 * shownIndices keeps its contents across calls for as long as the object lives.
 */
package com.welvozo.squishedpea.listing.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.utils.toAnalyticsText
import com.welvozo.squishedpea.utils.toPriceString
import com.welvozo.squishedpea.utils.extension.isIndexValid
import java.util.LinkedHashMap

object SponsoredAnalyticsHelper {

    /**
     * Holds the positions already reported as impressions. mapSponsoredPositions both reads and
     * adds to it, so a position is reported at most once while it stays in the set.
     */
    val shownIndices: LinkedHashSet<Int> = linkedSetOf()

    /**
     * Works like a plain item bundle, except that INDEX is position + 1. An empty itemListId or
     * itemListName falls back to siteLocation.
     */
    fun buildItemBundle(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        quantity: Int,
        itemListId: String,
        itemListName: String
    ): Bundle {
        val itemParams = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productItems.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, productItems.name)

            if (productItems.hasCoupon) {
                productItems.coupon?.coupon?.let {
                    putString(FirebaseAnalytics.Param.COUPON, it.code)
                }
            }
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")

            // Regular 4.0 and sale 3.0 give a discount of 1.0. Equal prices give 0.0 and no
            // DISCOUNT key, and a sale price above the regular price gives a negative amount that
            // is written.
            val discountAmount = if (productItems.salePrice != productItems.regularPrice) {
                (productItems.regularPrice - productItems.salePrice)
            } else {
                0.0
            }
            if (discountAmount != 0.0) {
                putDouble(FirebaseAnalytics.Param.DISCOUNT, discountAmount)
            }
            // The index is 1-based, so position 0 is reported as 1.
            putInt(FirebaseAnalytics.Param.INDEX, position + 1)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, productItems.brand)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productItems.category)

            // Only the first true flag is used, checked in the order new arrival, on sale, out of
            // stock, long term out of stock. With none, the empty builder is still converted and
            // stored.
            StringBuilder("").apply {
                if (productItems.flags?.newArrival == true) {
                    append("new arrival")
                } else if (productItems.flags?.onSale == true) {
                    append("on sale")
                } else if (productItems.flags?.outOfStock == true) {
                    append("out of stock")
                } else if (productItems.flags?.longTermOutOfStock == true) {
                    append("long term out of stock")
                }
            }.toAnalyticsText().also {
                putString("item_category5", it)
            }

            // For example, itemListId "" and siteLocation "cart" give ITEM_LIST_ID "cart".
            if (itemListId.isNotEmpty()) {
                putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId)
            } else {
                putString(FirebaseAnalytics.Param.ITEM_LIST_ID, siteLocation)
            }
            if (itemListName.isNotEmpty()) {
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
            } else {
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, siteLocation)
            }

            // ebt wins over marketplace, and null counts as not set.
            StringBuilder("").apply {
                if (productItems.ebtEligible == true) {
                    append("ebt")
                } else if (productItems.isMarketplace == true) {
                    append("marketplace")
                }
            }.toAnalyticsText().also {
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, it)
            }
            "".takeIf { it.isNotEmpty() }?.let { putString("location_id", it) }
            "".takeIf { it.isNotEmpty() }?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            "".takeIf { it.isNotEmpty() }?.let { putString("location_id", it) }
            // PRICE is the regular price, not the sale price.
            putDouble(FirebaseAnalytics.Param.PRICE, productItems.regularPrice)
            // A quantity of 0 leaves the QUANTITY key out.
            quantity.takeIf { it != 0 }?.apply { putInt(FirebaseAnalytics.Param.QUANTITY, this) }
        }

        return itemParams
    }

    // Collects the products at positions not reported yet and marks those positions as shown.
    fun mapSponsoredPositions(
        first: Int,
        last: Int,
        productList: List<ProductSponsoredData>
    ): LinkedHashMap<ProductData, Int> {
        // The map is keyed by ProductData, so two positions holding equal products keep one entry.
        // That entry holds the later position in the first insertion slot, and both positions are
        // still marked shown.
        val positionProductItem = linkedMapOf<ProductData, Int>()
        // The range is inclusive. For first 2 and last 4 with 3 already shown, the result has
        // entries for 2 and 4 only. If first is greater than last, the map is empty and nothing is
        // marked.
        for (position in first..last) {
            // Positions that fail isIndexValid are skipped and not added to shownIndices.
            if (position.isIndexValid(productList) &&
                position !in shownIndices
            ) {
                positionProductItem[productList[position].productData] = position
                shownIndices.add(position)
            }
        }
        return positionProductItem
    }

    fun sendAddToCart(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        itemListName: String,
        quantity: Int,
        basketId: String,
        orderId: String,
        searchTerm: String,
        previousPath: String
    ) {
        // siteLocation is passed as itemListId, so ITEM_LIST_ID is always siteLocation here, while
        // ITEM_LIST_NAME is itemListName unless that is empty.
        val items = buildItemBundle(
            productItems,
            position,
            siteLocation,
            quantity,
            siteLocation,
            itemListName
        )
        // filterValues drops only values equal to the empty string, so blank basket, order, search
        // or path values are not sent. value stays the Double salePrice.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "value" to productItems.salePrice,
                "currency" to "USD",
                "site_location" to siteLocation,
                "basket_id" to basketId,
                "transaction_id" to orderId,
                "search_term" to searchTerm,
                "previous_path" to previousPath,
            ).filterValues { it != "" },
            items = listOf(items), eventName = "add_to_cart"
        )
    }

    /**
     * Passes empty search term and previous path, which sendAddToCart then filters out, along with
     * a defaulted empty basketId or orderId.
     */
    fun sendAddToCartWithDefaults(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        itemListName: String = "Sponsored Suggestions",
        quantity: Int,
        basketId: String = "",
        orderId: String = ""
    ) {
        sendAddToCart(
            productItems,
            position,
            siteLocation,
            itemListName,
            quantity,
            basketId,
            orderId,
            "",
            ""
        )
    }

    fun sendRemoveFromCart(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        itemListName: String,
        quantity: Int,
        basketId: String,
        orderId: String
    ) {
        // ITEM_LIST_ID is siteLocation, as in sendAddToCart.
        val items = buildItemBundle(
            productItems,
            position,
            siteLocation,
            quantity,
            siteLocation,
            itemListName
        )
        // The Bundle is sent inside the parameter map with an empty items list. The empty-string
        // filter keeps the Bundle and the Double and removes only blank strings.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "items" to items,
                "value" to productItems.salePrice,
                "currency" to "USD",
                "site_location" to siteLocation,
                "basket_id" to basketId,
                "transaction_id" to orderId
            ).filterValues { it != "" },
            items = emptyList(), eventName = "remove_from_cart"
        )
    }

    /**
     * Forwards to sendRemoveFromCart with the fixed list name "Sponsored Suggestions".
     */
    fun sendSponsoredRemoveFromCart(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        quantity: Int,
        basketId: String,
        orderId: String
    ) {
        sendRemoveFromCart(
            productItems,
            position,
            siteLocation,
            "Sponsored Suggestions",
            quantity,
            basketId,
            orderId
        )
    }

    /** A click on the sponsored product [productItems] at [position]: [sendSelectItem], as the past-purchases handlers name it. */
    fun logSponsoredProductClick(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        selectResult: String?
    ) = sendSelectItem(productItems, position, siteLocation, selectResult)

    /**
     * quantity defaults to 0, so click events carry no QUANTITY unless one is given. ITEM_LIST_ID
     * is siteLocation and ITEM_LIST_NAME is "Sponsored Suggestions".
     */
    fun sendSelectItem(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        selectResult: String?,
        quantity: Int = 0
    ) {
        val items = buildItemBundle(
            productItems,
            position,
            siteLocation,
            quantity,
            siteLocation,
            "Sponsored Suggestions"
        )
        // No empty-string filter is applied, so site_location is sent even when it is blank.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "items" to items,
                "site_location" to siteLocation,
                "result" to selectResult
            ), items = emptyList(), eventName = "select_item"
        )
    }

    /**
     * Sends one view_item_list event for a batch, such as the map from mapSponsoredPositions.
     * Entries keep their insertion order, each Bundle uses its stored position (INDEX position +
     * 1), and none has a quantity. An empty map still sends an event with an empty array.
     */
    fun sendViewItemListOfProducts(
        siteLocation: String,
        positionProductMap: LinkedHashMap<ProductData, Int>
    ) {
        val items = mutableListOf<Bundle>()
        val bundle: List<Bundle> =
            positionProductMap.entries.map { (product, position) ->
                buildItemBundle(product, position, siteLocation, 0, siteLocation, "Sponsored Suggestions")
            }
        items.addAll(bundle)
        // The item Bundles go as an array under "items" in the parameter map.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "content_type" to "sponsored product",
                "site_location" to siteLocation,
                "items" to items.toTypedArray()
            ), items = emptyList(), eventName = "view_item_list"
        )
    }

    /**
     * Uses position 0, so INDEX is 1 and no quantity is written.
     */
    fun sendViewItem(productItems: ProductData, siteLocation: String) {
        val items = buildItemBundle(
            productItems,
            0,
            siteLocation,
            0,
            siteLocation,
            "Sponsored Suggestions"
        )
        // value here is the salePrice formatted by toPriceString as a String, whereas the cart
        // events send the Double.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "items" to items,
                "value" to productItems.salePrice.toPriceString(),
                "currency" to "USD",
                "site_location" to siteLocation
            ), items = emptyList(), eventName = "view_item"
        )
    }

    /**
     * itemListId is passed in buildItemBundle's siteLocation slot and both list arguments are "".
     * So ITEM_LIST_ID and ITEM_LIST_NAME both become itemListId, and INDEX is index + 1.
     */
    fun sendItemListView(
        productItems: ProductData,
        index: Int,
        itemListId: String,
        siteLocation: String
    ) {
        val items = buildItemBundle(productItems, index, itemListId, 0, "", "")
        // The event's item_list_name also carries itemListId. filterValues drops item_list_id,
        // item_list_name and site_location when they are empty strings.
        AnalyticsHelper.logEvent(
            parameters = mapOf(
                "item_list_id" to itemListId,
                "item_list_name" to itemListId,
                "content_type" to "product",
                "site_location" to siteLocation,
                "items" to items
            ).filterValues { it != "" },
            items = emptyList(),
            eventName = "view_item_list"
        )
    }
}
