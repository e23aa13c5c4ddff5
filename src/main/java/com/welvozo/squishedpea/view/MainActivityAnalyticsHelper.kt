/*
 * Turns app, ecommerce, navigation, Citrus banner and KWM carousel interactions into analytics
 * events, each sent through AnalyticsHelper.logEvent as a parameter map, an empty list and an
 * event name. The builder methods put each item into an Android Bundle, and the log methods place
 * those Bundles under the "items" key. logEcommerce drops empty values and logNavigation drops
 * null or empty ones. The other log methods pass their values as given, including nulls. The one
 * piece of mutable state, itemName, is written only by buildShelfBannerBundle.
 */
package com.welvozo.squishedpea.view

import android.os.Bundle
import com.elralix.model.CitrusBannerXData
import com.elralix.model.CitrusBelowBannerXData
import com.elralix.viewmodel.CitrusViewModel
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.utils.emptyIfNull

object MainActivityAnalyticsHelper {

    /**
     * Shared by every caller of this object. buildShelfBannerBundle overwrites it, and when a
     * shelf banner has no content pieces it is left as an empty string.
     */
    var itemName = ""

    /**
     * The action is lowercased, so "Click" is sent as "click". siteLocation defaults to an empty
     * string and, unlike in the other logging methods, is still sent when empty.
     */
    fun logAppAction(type: String, action: String, siteLocation: String = "") {
        AnalyticsHelper.logEvent(
            mapOf(
                "type" to type,
                "action" to action.lowercase(),
                "site_location" to siteLocation,
            ), emptyList(), "app"
        )
    }

    /**
     * Each of the ten fields is sent only when it is non-empty, so a param with only action and
     * type set produces a two-entry map.
     */
    fun logEcommerce(param: EcommerceParam) {
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to param.contentType,
                "basket_id" to param.basketId,
                "transaction_id" to param.transactionId,
                "action" to param.action,
                "response" to param.response,
                "result" to param.result,
                "site_location" to param.siteLocation,
                "type" to param.type,
                "store_number" to param.storeNumber,
                "date" to param.date
            ).filter { it.value.isNotEmpty() }, emptyList(), "ecommerce"
        )
    }

    /** A navigation named by the screen's title, the link it opened, its section and topic. */
    @JvmName("logNavigationTo")
    fun logNavigation(title: String, deeplink: String, section: String, topic: String) =
        logNavigation(linkId = title, linkURL = deeplink, siteLocation = section, type = topic)

    /**
     * linkId fills both link_id and link_text. Any entry whose value is null or empty is dropped,
     * so a null siteLocation leaves site_location out entirely.
     */
    fun logNavigation(
        linkId: String?,
        linkURL: String,
        siteLocation: String?,
        type: String
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "link_id" to linkId,
                "link_text" to linkId,
                "link_url" to linkURL,
                "site_location" to siteLocation,
                "type" to type,
            ).filter { !it.value.isNullOrEmpty() }, emptyList(), "navigation"
        )
    }

    /**
     * Citrus Ads
     * */

    fun findCitrusBanner(
        citrusAdId: String,
        citrusViewModel: CitrusViewModel,
        location: String
    ): Any? =
        if (location == "footer") {
            // Only the exact location "footer" reads the below-banner data. Only the banners of
            // the first element of the current value are searched.
            val banners = citrusViewModel.citrusBelowBannerXData.value
            banners?.firstOrNull()?.banners?.find { it.citrusAdId == citrusAdId }
        } else {
            // Any other location, including an empty one, reads the regular banner data. Null
            // comes back when the value is unset, the list is empty or no citrusAdId matches. The
            // two branches yield different banner types, which is why the return type is Any?.
            val banners = citrusViewModel.citrusBannerXData.value
            banners?.firstOrNull()?.banners?.find { it.citrusAdId == citrusAdId }
        }

    fun logCitrusPromotionSelect(
        siteLocation: String,
        itemListName: String,
        storeId: String,
        index: Int,
        citrusAdId: String,
        bannerText: String
    ) {

        // "items" holds a single Bundle here rather than an array. siteLocation doubles as the
        // item list id.
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to "click",
                "content_type" to "promotion",
                "type" to "citrus bannerX",
                "site_location" to siteLocation,
                "items" to buildBannerXItem(
                    index = index,
                    siteLocation = siteLocation,
                    itemListId = siteLocation,
                    itemListName = itemListName,
                    itemId = citrusAdId,
                    itemName = bannerText,
                    storeId = storeId
                )
            ), emptyList(), "select_promotion"
        )

    }

    fun logCitrusBannerViewList(
        siteLocation: String,
        itemListName: String,
        storeId: String,
        bannerXData: List<CitrusBannerXData>? = null,
        belowBannerX: List<CitrusBelowBannerXData>? = null
    ) {

        // When both lists are given, belowBannerX wins and bannerXData is ignored. The index is
        // each banner's position in the list, starting at 0, so three banners get indexes 0, 1 and
        // 2.
        val items = when {
            belowBannerX != null -> belowBannerX.mapIndexed { index, value ->
                buildBannerXItem(
                    index = index,
                    siteLocation = siteLocation,
                    itemListId = siteLocation,
                    itemListName = itemListName,
                    itemId = value.citrusAdId,
                    itemName = value.bannerText,
                    storeId = storeId
                )
            }

            bannerXData != null -> bannerXData.mapIndexed { index, value ->
                buildBannerXItem(
                    index = index,
                    siteLocation = siteLocation,
                    itemListId = siteLocation,
                    itemListName = itemListName,
                    itemId = value.citrusAdId,
                    itemName = value.bannerText,
                    storeId = storeId
                )
            }

            else -> null
        }

        // When neither list was given, items is null and the "items" entry is still sent with a
        // null value.
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to "promotion",
                "type" to "citrus bannerX",
                "site_location" to siteLocation,
                "items" to items?.toTypedArray(),
            ), emptyList(), "view_item_list"
        )
    }

    /**
     * KWM Carousel
     * */

    fun logKwmViewItemList(
        kwmItem: CmsContentV2HomeQuery.HomePageCarousel,
        index: Int,
        storeId: String,
        itemListId: String,
        parent: String?
    ) {

        // Wraps the single carousel item at the caller's index in a Bundle.
        val items = buildCarouselBundle(
            item = kwmItem,
            index = index,
            storeId = storeId,
            listId = itemListId
        )

        // jiracore and jiracore_referral get the same description string. parent may be null and
        // is passed through unfiltered.
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to "kwm",
                "site_location" to AnalyticsHelper.buildSiteLocationDefaults(
                    screenName = ScreenName.Home,
                    component = Component.KwmCarousel
                ),
                "items" to items,
                "jiracore" to describeCarouselItem(kwmItem),
                "jiracore_referral" to describeCarouselItem(kwmItem),
                "jiracore_sitelocation" to parent,
            ), emptyList(), "view_item_list"
        )
    }

    /**
     * site_location is built from the "Promo Tile" section, not from the carousel component. The
     * optional siteLocation argument is sent under "result", not "site_location".
     */
    fun logKwmPromotionSelect(
        kwmItem: CmsContentV2HomeQuery.HomePageCarousel,
        index: Int,
        contentType: String,
        storeId: String,
        itemListId: String,
        parent: String?,
        siteLocation: String? = null
    ) {

        val items = buildCarouselBundle(
            item = kwmItem,
            index = index,
            storeId = storeId,
            listId = itemListId
        )

        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to contentType,
                "site_location" to AnalyticsHelper.buildSiteLocationDefaults(
                    screenName = ScreenName.Home,
                    section = "Promo Tile",
                ),
                "action" to "click",
                "items" to items,
                "jiracore" to describeCarouselItem(kwmItem),
                "jiracore_referral" to describeCarouselItem(kwmItem),
                "jiracore_sitelocation" to parent,
                "result" to siteLocation,
            ), emptyList(), "select_promotion"
        )
    }

    /**
     * Category "kwm" and list name "KWM Carousel" are fixed. location_id is added only for a
     * non-empty storeId.
     */
    fun buildCarouselBundle(
        item: CmsContentV2HomeQuery.HomePageCarousel,
        index: Int,
        storeId: String,
        listId: String
    ): Bundle {
        return Bundle().apply {
            putString("item_id", item.id)
            putString("item_name", item.name)
            putInt("index", index)
            putString("item_category", "kwm")
            putString("item_list_id", listId)
            putString("item_list_name", "KWM Carousel")
            if (storeId.isNotEmpty())
                putString("location_id", storeId)
        }
    }

    /**
     * Also writes the shared itemName field, so a later reader of itemName sees the last shelf
     * banner built. The index is always 0.
     */
    fun buildShelfBannerBundle(
        content: ShelfBannerQuery.Content,
        storeId: String,
        listId: String,
        listName: String,
    ): Bundle {
        // The headline of the last content piece becomes the item name.
        itemName = ""
        // A last piece with a missing headline still overwrites earlier headlines rather than
        // being skipped. For example, pieces with headlines "A" and then "B" give item_name "B".
        content.scheduledContentData?.contentPieces?.filterNotNull()?.forEach {
            itemName = emptyIfNull(it.onCMSPart?.headlineCopyMobile)
        }
        // Null content data, null pieces or an empty pieces list leave item_name as the empty
        // string.
        return Bundle().apply {
            putString("item_id", content.key)
            putString("item_name", itemName)
            putInt("index", 0)
            putString("item_category", "kwm")
            putString("item_list_id", listId)
            putString("item_list_name", listName)
            if (storeId.isNotEmpty())
                putString("location_id", storeId)
        }
    }

    fun buildProductBundle(
        product: HeroBannerAssociatedProduct?,
        index: Int,
        listId: String,
        quantity: Int,
        listName: String
    ): Bundle {
        // A null product yields an empty Bundle, not null.
        return Bundle().apply {
            product?.let {
                putString("item_id", it.productId)
                putString("item_name", it.name)
                // The coupon code comes from the first coupon, and only when hasCoupon is true and
                // the coupon list is non-null and non-empty.
                if (it.hasCoupon) {
                    it.coupons?.firstOrNull()?.let {
                        putString("coupon", it.code)
                    }
                }
                putString("currency", "USD")
                // The discount is price minus sale price, so a price of 5.00 with a sale price of
                // 3.50 gives 1.5. It is written only when the two differ, and it is negative if
                // the sale price exceeds the price.
                if (it.salePrice != it.price)
                    putDouble("discount", (it.price - it.salePrice))
                putInt("index", index)
                // A non-empty listName takes precedence over listId as item_list_id.
                // item_list_name stays "KWM Carousel" either way.
                if (listName.isNotEmpty())
                    putString("item_list_id", listName)
                else
                    putString("item_list_id", listId)
                putString("item_list_name", "KWM Carousel")
                putDouble("price", it.price)
                // A quantity of 0 leaves the quantity key out.
                if (quantity != 0)
                    putInt("quantity", quantity)
            }
        }
    }

    /**
     * Each Bundle describes one Citrus banner, tagged with affiliation "bannerX" and variant
     * "promotion".
     */
    fun buildBannerXItem(
        index: Int,
        siteLocation: String,
        itemListId: String,
        itemListName: String,
        itemId: String,
        itemName: String,
        storeId: String
    ): Bundle {
        return Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("affiliation", "bannerX")
            putInt("index", index)

            // An empty list id falls back to siteLocation. The Citrus callers pass siteLocation as
            // itemListId anyway, so in those calls both paths give the same value.
            if (itemListId.isNotEmpty())
                putString("item_list_id", itemListId)
            else
                putString("item_list_id", siteLocation)

            // An empty list name likewise falls back to siteLocation.
            if (itemListName.isNotEmpty())
                putString("item_list_name", itemListName)
            else
                putString("item_list_name", siteLocation)

            putString("item_variant", "promotion")
            if (storeId.isNotEmpty())
                putString("location_id", storeId)
        }
    }

    /**
     * Joins three carousel fields with " | ", turning absent values into the literal text "null".
     */
    fun describeCarouselItem(item: CmsContentV2HomeQuery.HomePageCarousel): String {
        // Both null and empty strings become "null" for the first two fields.
        val letsGetCooking = item.letsGetCooking?.ifEmpty { "null" } ?: "null"
        val altText = item.altText?.ifEmpty { "null" } ?: "null"
        // Only the first part's description is used. A missing part or a null description becomes
        // "null", but an empty description stays empty. For example, letsGetCooking "Soup", a null
        // altText and no parts give "Soup | null | null".
        val description = item.parts?.getOrNull(0)?.description ?: "null"
        return "$letsGetCooking | $altText | $description"
    }

    // account additions
    /** An event of a page section: its label and where it was shown. */
    fun trackEvent(sectionName: String, label: String, siteLocation: String) =
        AnalyticsHelper.logClick(action = label, linkText = sectionName, siteLocation = siteLocation)

    // cart additions
    /** Same as [logEcommerce], under the name the pickup arrival sheet calls it by. */
    fun logEcommerceEvent(param: EcommerceParam) = logEcommerce(param)

    // home additions
    /** The query parameters a home tile's web page is opened with, naming the tile that opened it. */
    fun buildTrackingParams(item: CmsContentV2HomeQuery.HomePageCarousel): Map<String, String> =
        mapOf("promo_id" to item.id.orEmpty(), "promo_name" to item.name.orEmpty())
}
