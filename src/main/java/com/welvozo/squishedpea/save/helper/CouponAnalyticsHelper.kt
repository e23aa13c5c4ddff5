/*
 * Builds Firebase analytics events for coupons and coupon-qualifying products and hands each one
 * to AnalyticsHelper.logEvent. Coupon list and grid items, carousel items and product-detail
 * coupon states are each turned into per-item Bundles by a matching builder. The view-list senders
 * map a LinkedHashMap of item to position into those Bundles, and the select trackers wrap a
 * single Bundle in a SELECT_PROMOTION event. Three of the qualifying-product overloads differ only
 * in the extra keys they pass to a shared private logger, while the ServiceType overload builds
 * its own fuller product Bundle. The object keeps no state, so calls can come in any order.
 */
package com.welvozo.squishedpea.save.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.data.model.analyticsCategory
import com.welvozo.squishedpea.listing.data.model.analyticsSubCategory
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.toStringOrEmpty
import java.util.LinkedHashMap

object CouponAnalyticsHelper {

    /**
     * Builds the per-item Bundle shared by the list-view and select events for coupon data items;
     * callers pass the list id and list name in whatever order they need.
     */
    private fun buildCouponDataItemBundle(
        item: CouponDataItem.CouponItem,
        index: Int,
        locationId: String,
        listItemId: String,
        siteLocation: String
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", item.id)
        bundle.putString("item_name", item.name)
        // split always returns at least one element, so it[0] exists: "123_456" gives affiliation
        // "123", and an id with no underscore is used whole. A null id leaves affiliation unset.
        bundle.run { item.id?.split("_")?.let { putString("affiliation", it[0]) } }

        // Caps the coupon name at 100 characters, so a 130-character name is cut to its first 100
        // and a 40-character name is kept as is; a null name becomes an empty string first.
        val maxLength = item.couponName.toStringOrEmpty().length.coerceAtMost(100)
        bundle.putString("coupon", item.couponName.toStringOrEmpty().substring(0, maxLength))
        bundle.putString("currency", "USD")
        bundle.putDouble("discount", item.discount ?: 0.0)
        bundle.putInt("index", index)

        bundle.putString("item_category", item.itemCategory)
        bundle.putString("item_category2", item.itemCategory2)
        bundle.putString("item_category3", item.itemCategory3)
        bundle.putString("item_category4", item.itemCategory4.toStringOrEmpty())

        // Prefix and suffix are joined with a single space into one category value.
        bundle.putString("item_category5", "${item.itemCategory5Prefix} ${item.itemCategory5Suffix}")
        bundle.putString("item_list_id", listItemId)
        bundle.putString("item_list_name", siteLocation)
        // item_variant is written only when isMultiQty is known; a null leaves the key out of the
        // Bundle.
        item.isMultiQty?.let {
            bundle.putString("item_variant", if (it) "multiQty" else "singleQty")
        }
        bundle.putString("location_id", locationId)

        return bundle
    }

    /**
     * Sends one VIEW_ITEM_LIST event for every coupon data item in the map, using each entry's
     * value as its index.
     */
    fun sendCouponDataItemListView(
        listName: String,
        screenName: String,
        locationId: String,
        siteLocation: String,
        couponItems: LinkedHashMap<CouponDataItem.CouponItem, Int>
    ) {
        val itemList = arrayListOf<Bundle>()
        // LinkedHashMap keeps insertion order, so the Bundles follow the order the items were
        // added. Positionally, siteLocation lands in item_list_id and listName in item_list_name.
        val couponLists = couponItems.map { entry ->
            buildCouponDataItemBundle(entry.key, entry.value, locationId, siteLocation, listName)
        }
        itemList.addAll(couponLists)
        // The same Bundles go both into the params as an array under "items" and as the separate
        // item list argument.
        AnalyticsHelper.logEvent(
            mapOf(
                "screen_name" to screenName,
                "item_list_id" to siteLocation,
                "item_list_name" to listName,
                "content_type" to "coupon",
                "site_location" to siteLocation,
                "items" to itemList.toTypedArray()
            ),
            itemList,
            FirebaseAnalytics.Event.VIEW_ITEM_LIST
        )
    }

    /**
     * In the item Bundle, screenClass becomes item_list_id and listItemName becomes
     * item_list_name, because of the argument order in the build call.
     */
    fun trackCouponDataSelect(
        couponItems: CouponDataItem.CouponItem,
        index: Int,
        screenClass: String,
        siteLocation: String,
        locationId: String,
        listItemName: String,
        response: String,
    ) {
        val params = mutableMapOf<String, Any>()
        // An empty response leaves the "response" key out of the event entirely.
        if (response.isNotEmpty()) {
            params["response"] = response
        }
        val bundle: Bundle =
            buildCouponDataItemBundle(couponItems, index, locationId, screenClass, listItemName)

        params["content_type"] = "coupon"
        params["site_location"] = screenClass
        // The action is the lowercased siteLocation, so "Clip" is sent as "clip".
        params["action"] = siteLocation.lowercase()
        AnalyticsHelper.logEvent(
            params,
            arrayListOf(bundle),
            FirebaseAnalytics.Event.SELECT_PROMOTION
        )
    }

    /**
     * Forwards with an empty response, so the select event carries no "response" key; locationId
     * and listItemName default to empty strings.
     */
    fun trackCouponCarouselSelectOptional(
        couponItems: CouponCarouselItem.CouponItem,
        index: Int,
        listItemId: String,
        siteLocation: String,
        locationId: String = "",
        listItemName: String = "",
    ) {
        trackCouponCarouselSelect(
            couponItems, index, listItemId, siteLocation, locationId, listItemName, ""
        )
    }

    /**
     * Same fields as the coupon data item Bundle, plus a fixed integer price of 0.
     */
    fun buildCouponCarouselItemBundle(
        couponItems: CouponCarouselItem.CouponItem,
        index: Int,
        locationId: String,
        listItemId: String,
        listItemName: String
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", couponItems.id)
        bundle.putString("item_name", couponItems.name)
        bundle.run { couponItems.id?.split("_")?.let { putString("affiliation", it[0]) } }
        val maxLength = couponItems.couponName.toStringOrEmpty().length.coerceAtMost(100)
        bundle.putString("coupon", couponItems.couponName.toStringOrEmpty().substring(0, maxLength))
        bundle.putString("currency", "USD")
        bundle.putDouble("discount", couponItems.discount ?: 0.0)
        bundle.putInt("index", index)
        bundle.putString("item_category", couponItems.itemCategory)
        bundle.putString("item_category2", couponItems.itemCategory2)
        bundle.putString("item_category3", couponItems.itemCategory3)
        bundle.putString("item_category4", couponItems.itemCategory4.toStringOrEmpty())
        bundle.putString("item_category5", "${couponItems.itemCategory5Prefix} ${couponItems.itemCategory5Suffix}")
        bundle.putString("item_list_id", listItemId)
        bundle.putString("item_list_name", listItemName)
        couponItems.isMultiQty?.let {
            bundle.putString("item_variant", if (it) "multiQty" else "singleQty")
        }
        bundle.putString("location_id", locationId)
        bundle.putInt("price", 0)
        return bundle
    }

    /**
     * The list id is composed as "listItemId - listName", for example "Home" and "Deals" give
     * "Home - Deals", and the same value is used for item_list_id in each Bundle and for
     * site_location in the event.
     */
    fun sendCarouselItemListView(
        listName: String,
        couponItems: LinkedHashMap<CouponCarouselItem.CouponItem, Int>,
        listItemId: String,
        locationId: String
    ) {
        val itemList = arrayListOf<Bundle>()
        val couponLists = couponItems.map { entry ->
            buildCouponCarouselItemBundle(
                entry.key,
                entry.value,
                locationId,
                "$listItemId - $listName",
                listName
            )
        }
        itemList.addAll(couponLists)
        AnalyticsHelper.logEvent(
            mapOf(
                "item_list_id" to "$listItemId - $listName",
                "item_list_name" to listName,
                "content_type" to "coupon",
                "site_location" to "$listItemId - $listName",
                "items" to itemList.toTypedArray()
            ),
            items = itemList,
            FirebaseAnalytics.Event.VIEW_ITEM_LIST
        )
    }

    /**
     * Sends a SELECT_PROMOTION event for one carousel coupon; here site_location is the
     * listItemId, not siteLocation.
     */
    fun trackCouponCarouselSelect(
        couponItems: CouponCarouselItem.CouponItem,
        index: Int,
        listItemId: String,
        siteLocation: String,
        locationId: String,
        listItemName: String,
        response: String,
    ) {
        val params = mutableMapOf<String, Any>()
        if (response.isNotEmpty()) {
            params["response"] = response
        }
        val bundle: Bundle =
            buildCouponCarouselItemBundle(couponItems, index, locationId, listItemId, listItemName)

        params["content_type"] = "coupon"
        params["site_location"] = listItemId
        // siteLocation is used only as the lowercased action.
        params["action"] = siteLocation.lowercase()
        AnalyticsHelper.logEvent(
            params,
            arrayListOf(bundle),
            FirebaseAnalytics.Event.SELECT_PROMOTION
        )
    }

    /**
     * Sends VIEW_ITEM_LIST for coupon info states from the product detail bottom sheet, with fixed
     * list id and name strings.
     */
    fun sendCouponItemListView(
        siteLocation: String,
        couponItems: LinkedHashMap<ProductDetailViewModel.CouponInfoState, Int>
    ) {
        val itemsLists = arrayListOf<Bundle>()
        val bundle = couponItems.map { entry ->
            Bundle().apply {
                // When an entry has no coupon, the run block is skipped and an empty Bundle is
                // still added to the list.
                entry.key.coupon?.run {
                    putString("item_id", this.id)
                    putString("item_name", this.title)

                    // Only an explicit true takes the id prefix before the first underscore; false
                    // or null both give "special offer".
                    if (entry.key.isCoupon == true) {
                        this.id?.split("_")?.firstOrNull()?.let {
                            putString("affiliation", it)
                        }
                    } else {
                        putString("affiliation", "special offer")
                    }
                    // The coupon key comes from the state's couponTitle, while item_name and
                    // item_category3 use the coupon's own title.
                    putString("coupon", entry.key.couponTitle)
                    putString("currency", "USD")
                    putDouble("discount", this.maxDiscount ?: 0.0)
                    putInt("index", entry.value)
                    putString("item_category", this.promotionType)
                    putString("item_category3", this.title)
                    putString("item_category5", "${this.startDate} ${this.endDate}")
                    putString(
                        "item_list_id",
                        "Scan & Save - Scanner - Product Detail (Bottom Sheet)"
                    )
                    putString("item_list_name", "Product Detail (Bottom Sheet)")
                    // A multiQty above 1 gives "multiQty" and 1 or less gives "singleQty"; a null
                    // multiQty leaves the key out.
                    this.multiQty?.let {
                        putString("item_variant", if (it > 1) "multiQty" else "singleQty")
                    }
                    putString("location_id", "")
                }
            }
        }
        itemsLists.addAll(bundle)
        // Here siteLocation goes into content_type, while site_location is the fixed bottom sheet
        // label.
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to siteLocation,
                "site_location" to "Scan & Save - Scanner - Product Detail (Bottom Sheet)",
                "items" to itemsLists.toTypedArray()
            ),
            itemsLists,
            FirebaseAnalytics.Event.VIEW_ITEM_LIST
        )
    }

    /**
     * A qualifying product's cart event from the coupon details screen, with the shopper's store,
     * pickup state and the coupon's kind. The email is not sent.
     */
    fun trackQualifyingProductEvent(
        event: String,
        productItem: ProductListViewModel.DataItem.ProductItem,
        position: Int,
        listName: String,
        quantity: Int,
        memberEmail: String?,
        storeId: String,
        pickupLocationState: Any?,
        couponType: String?
    ) {
        // The store, the pickup state and the coupon type are passed as extra params; a null
        // pickup state or coupon type becomes an empty string.
        logQualifyingProduct(
            event, productItem, position, listName, quantity,
            mapOf("location_id" to storeId, "pickup_state" to pickupLocationState.toStringOrEmpty(), "coupon_type" to couponType.toStringOrEmpty())
        )
    }

    /** The same event with the page, the shopper's state, the CMS flag and how the item was added. */
    fun trackQualifyingProductEvent(
        event: String,
        productItem: ProductListViewModel.DataItem.ProductItem,
        position: Int,
        listName: String,
        quantity: Int,
        pageLocation: String?,
        userState: String?,
        cmsEnabled: Boolean,
        addToCartType: String?
    ) {
        // cmsEnabled is passed as a Boolean value, and the nullable strings become empty strings
        // when null.
        logQualifyingProduct(
            event, productItem, position, listName, quantity,
            mapOf("page_location" to pageLocation.toStringOrEmpty(), "user_state" to userState.toStringOrEmpty(),
                "cms_enabled" to cmsEnabled, "add_to_cart_type" to addToCartType.toStringOrEmpty())
        )
    }

    /**
     * A qualifying product's cart event from the weekly ad details: its row, the coupon's position, the
     * flyer it is on, the store, the current order's status and the flyer's period.
     */
    fun trackQualifyingProductEvent(
        action: String,
        item: ProductListViewModel.DataItem.ProductItem,
        qualifyingProductIndex: Int,
        siteLocation: String,
        couponPosition: Int,
        couponType: String?,
        storeId: String,
        orderStatus: String?,
        periodNumber: String?
    ) {
        // The quantity comes from the item itself rather than from a parameter, and siteLocation
        // is used as the list name.
        logQualifyingProduct(
            action, item, qualifyingProductIndex, siteLocation, item.quantity,
            mapOf("coupon_position" to couponPosition, "coupon_type" to couponType.toStringOrEmpty(), "location_id" to storeId,
                "order_status" to orderStatus.toStringOrEmpty(), "period_number" to periodNumber.toStringOrEmpty())
        )
    }

    /**
     * Builds a minimal product Bundle and merges the caller's extra keys into the event params;
     * used by three of the overloads.
     */
    private fun logQualifyingProduct(
        event: String,
        productItem: ProductListViewModel.DataItem.ProductItem,
        position: Int,
        listName: String,
        quantity: Int,
        extra: Map<String, Any>
    ) {
        val product = productItem.productData
        val bundle = Bundle()
        bundle.putString("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("currency", "USD")
        // Positions are 0-based in callers, so position 0 is sent as index 1.
        bundle.putInt("index", position + 1)
        bundle.putString("item_list_name", listName)
        bundle.putDouble("price", product.regularPrice)
        bundle.putInt("quantity", quantity)
        // The Bundle goes straight under "items", and the separate list passed to logEvent is
        // empty.
        val params = mutableMapOf<String, Any>("items" to bundle, "site_location" to listName)
        // putAll runs after the base keys, so an extra with the key "items" or "site_location"
        // would replace them; the callers shown use neither key.
        params.putAll(extra)
        AnalyticsHelper.logEvent(params, emptyList(), event)
    }

    /**
     * Builds the fuller product Bundle for a qualifying product event, including basket and
     * transaction ids and the service type.
     */
    fun trackQualifyingProductEvent(
        event: String,
        product: ProductListViewModel.DataItem.ProductItem,
        itemNumber: Int,
        siteLocation: String,
        quantity: Int,
        type: ServiceType,
        basketId: String,
        transactionId: String,
        locationId: String
    ) {
        // When flags is null, both values are null and the category4 and category5 keys are
        // skipped below.
        val categories = product.productData.flags?.analyticsCategory(product.productData.secondaryFlags)
        val subCategories = product.productData.flags?.analyticsSubCategory()

        val bundle = Bundle()
        bundle.putString("item_id", product.productData.id)
        bundle.putString("item_name", product.productData.name)
        // Only the first display coupon's id is sent, and only when hasCoupon is true.
        if (product.productData.hasCoupon) {
            product.productData.availableDisplayCoupons?.firstOrNull()?.let {
                bundle.putString("coupon", it.couponId)
            }
        }
        bundle.putString("currency", "USD")

        // Discount is regular minus sale, set only when they differ: a regular price of 4.99 and a
        // sale price of 3.99 give about 1.00 (a Double difference).
        if (product.productData.salePrice != product.productData.regularPrice) {
            bundle.putDouble("discount", product.productData.regularPrice.minus(product.productData.salePrice))
        }
        // Converts the 0-based itemNumber to a 1-based index, so 0 is sent as 1.
        bundle.putInt("index", itemNumber + 1)
        bundle.putString("item_brand", product.productData.brand)
        bundle.putString("item_category", product.productData.category)
        bundle.putString("item_category2", product.productData.subCategory)

        if (categories.isNullOrEmpty().not()) {
            bundle.putString("item_category4", categories)
        }

        if (subCategories.isNullOrEmpty().not()) {
            bundle.putString("item_category5", subCategories)
        }

        // item_list_id receives siteLocation whether or not it is empty.
        if (siteLocation.isNotEmpty()) {
            bundle.putString("item_list_id", siteLocation)
        } else {
            bundle.putString("item_list_id", siteLocation)
        }
        bundle.putString("item_list_name", "Qualifying Products")
        bundle.putString(
            "item_variant",
            StringBuilder().let { sb ->
                if (product.productData.ebtEligible == true)
                    sb.append("ebt")
                else if (product.productData.isMarketplace == true)
                    sb.append("marketplace")
                sb.toStringOrEmpty()
            }
        )

        // An empty locationId leaves location_id out of the Bundle.
        if (locationId.isNotEmpty()) {
            bundle.putString("location_id", locationId)
        }

        bundle.putDouble("price", product.productData.regularPrice)

        // A quantity of zero leaves the quantity key out.
        if (quantity != 0) {
            bundle.putInt("quantity", quantity)
        }

        // The single product bundle goes under "items" in the params, and the separate bundle list
        // is empty. Service types other than the two listed map to "".
        AnalyticsHelper.logEvent(
            mutableMapOf(
                "items" to bundle,
                "value" to product.productData.salePrice,
                "currency" to "USD",
                "basket_id" to basketId,
                "transaction_id" to transactionId,
                "site_location" to siteLocation,
                "type" to when (type) {
                    ServiceType.B -> "Delivery"
                    ServiceType.P -> "pickup"
                    else -> ""
                }
            ),
            emptyList(),
            event
        )
    }
}
