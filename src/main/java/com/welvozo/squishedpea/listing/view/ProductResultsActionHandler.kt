/*
 * Supplies click callbacks as lambda properties for list adapters, each acting on the fragment
 * passed in. Each lambda casts that fragment to the type it needs, ProductResultsFragment for ad
 * and swap-and-save clicks and CartFragment for substitution toggles, so calling a lambda on a
 * handler built for the other fragment type throws ClassCastException. Every callback forwards
 * work to the fragment's view models, then logs analytics or shows UI.
 */
package com.welvozo.squishedpea.listing.view

import com.elralix.model.CitrusBannerXData
import com.elralix.model.CitrusBelowBannerXData
import com.elralix.utils.CitrusUtils
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.helper.ItemUpdateEvent
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.type.SubstituteType
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.utils.formatForAnalytics
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

@Suppress("LocalVariableName")
class ProductResultsActionHandler(private val fragment: BaseFragment<*>) {

    /**
     * Steps run in order: report the click to citrusViewModel, hand the link to CitrusUtils with
     * ctaLink made absolute by toAbsoluteUri against a fixed base, then look up banner data for
     * this ad id and location and log a click only when the lookup finds it.
     */
    val onCitrusAdClick = { ctaLink: String, externalLink: String, citrusAdId: String, bannerText: String, location: String ->
        val resultsFragment = fragment as ProductResultsFragment
        if (citrusAdId.isNotEmpty()) {
            // An empty ad id skips only this report; the link handling and banner lookup still
            // run.
            resultsFragment.citrusViewModel.getElraLixClick(citrusAdId)
        }
        CitrusUtils.handleCitrusAdClick(
            resultsFragment,
            ctaLink.toAbsoluteUri("https://shop.example/"),
            externalLink,
            "ProductResultsFragment"
        )
        val bannerData = MainActivityAnalyticsHelper.findCitrusBannerData(
            citrusAdId,
            resultsFragment.citrusViewModel,
            location
        )
        if (bannerData != null) {
            // The top banner and the below-results banner use different data models
            val clickedBannerText = if (location == "top") (bannerData as CitrusBannerXData).bannerText
            else (bannerData as CitrusBelowBannerXData).bannerText
            // The list name joins "search - " with the location, so location "top" logs "search -
            // top"; any other location is read as CitrusBelowBannerXData.
            MainActivityAnalyticsHelper.logCitrusBannerClick(
                "search - $location",
                location,
                resultsFragment.citrusViewModel.storeId,
                0,
                citrusAdId,
                clickedBannerText
            )
        }
    }

    /**
     * Stores a SwapSaveItems on the fragment before opening the sheet, so
     * ProductResultsListener.onSwapandSaveListener can reopen the same sheet later; the stored id
     * is the formatForAnalytics form of productId, while this first opening passes the raw id.
     */
    val onSwapAndSaveClick =
        { position: Int, price: Double, index: Int, name: String, productId: String? ->
            val resultsFragment = fragment as ProductResultsFragment
            resultsFragment.pendingSwapSaveItems = SwapSaveItems(
                formattedId = productId.formatForAnalytics(),
                position = position,
                sectionPosition = index,
                price = price, name = name
            )
            resultsFragment.showSwapSaveSheet(name, position, index, productId)
        }

    /**
     * Toggles the substitution through cartViewModel, then logs it as an "ecommerce" event. The
     * result text is the "on" string only for SubstituteType.BEST_COMPARABLE and the "off" string
     * for every other type, and the store number falls back to "" while cartViewModel.storeNumber
     * holds no value. The logged map takes content type and result from the ItemUpdateEvent and
     * its other entries from the same locals used to build it.
     */
    val updateSubstitute =
        { basketId: String, productId: String, prodName: String, substituteProductId: String, substituteType: SubstituteType ->
            val cartFragment = fragment as CartFragment
            cartFragment.cartViewModel.toggleSubstitute(
                basketId,
                productId,
                prodName,
                substituteProductId,
                substituteType
            )

            val actionResult: String =
                if (substituteType == SubstituteType.BEST_COMPARABLE) cartFragment.getString(
                    R.string.cart_substitute_on_action_result
                ) else cartFragment.getString(R.string.cart_substitute_off_action_result)
            val storeNumber = cartFragment.cartViewModel.storeNumber.value ?: ""
            val txnId = cartFragment.orderStatusViewModel.orderDetails.transactionId
            val siteLocation = cartFragment.siteLocation

            val event = ItemUpdateEvent(
                contentType = "product",
                basketId = basketId,
                transactionId = txnId,
                action = "substitution toggle",
                result = actionResult,
                siteLocation = siteLocation,
                item = prodName,
                storeNumber = storeNumber
            )

            AnalyticsHelper.logEvent(
                mapOf(
                    "content_type" to event.contentType,
                    "basket_id" to basketId,
                    "transaction_id" to txnId,
                    "action" to "substitution toggle",
                    "result" to event.result,
                    "site_location" to siteLocation,
                    "item" to prodName,
                    "store_number" to storeNumber
                ),
                emptyList(),
                "ecommerce"
            )
        }

}
