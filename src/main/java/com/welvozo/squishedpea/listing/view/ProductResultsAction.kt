/*
 * Maps a numeric action id to work on a product results screen. That work can be handing out the
 * view model factory, returning a flag to the previous screen, opening a deep link with analytics,
 * navigating to search or to sort and filter, or loading more results. Each instance binds one
 * fragment and one id. Calling it runs that id's branch against the fragment's current state.
 */
package com.welvozo.squishedpea.listing.view

import android.net.Uri
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsIntent
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.utils.appendQuery
import com.welvozo.squishedpea.utils.extension.handleDeepLink
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

/**
 * Acts as a no-argument function, so an instance can be passed wherever a value-returning callback
 * is expected.
 */
class ProductResultsAction(val fragment: ProductResultsFragment, val actionId: Int) :
    () -> Any {
    /**
     * Ids 7 to 11 have their own branches, ids 0 to 6 share one branch, and all other ids fall
     * through to sort and filter.
     */
    companion object {
        private const val ALERT_STRIP_ACTION_ID = 7
        private const val SHOW_MORE_ACTION_ID = 8
        private const val SHOPPING_LIST_ACTION_ID = 9
        private const val PRODUCT_SEARCH_FRAG_ACTION_ID = 10
        private const val PRODUCT_SEARCH_WITH_KEY_ACTION_ID = 11
    }

    override fun invoke(): Any {
        // Every branch except the factory branch returns Unit. For example, id 3 returns
        // fragment.viewModelFactory, while id 12 opens sort and filter.
        return when (actionId) {
            // Actions 0 to 6 all supply the fragment's view model factory
            in 0..6 -> fragment.viewModelFactory
            SHOPPING_LIST_ACTION_ID -> {
                // The flag is stored for the previous screen before popping back to it.
                fragment.setPreviousResult("IS_SHOPPING_LIST", fragment.swapSaveVisible)
                fragment.popBackStackToDefault()
                Unit
            }
            ALERT_STRIP_ACTION_ID -> {
                // The button link is resolved against a fixed base and given a query of three
                // pipe-separated fields, with each empty field written as null. For example, an id
                // of 42 with both categories empty gives 42 | null | null.
                val link = fragment.buttonLinkType.toAbsoluteUri("https://grocer.example/").appendQuery(
                    "${fragment.shelfHeaderAnalyticsItemId.ifEmpty { "null" }} | " +
                        "${fragment.shelfHeaderAnalyticsItemCategory3.ifEmpty { "null" }} | " +
                        fragment.shelfHeaderAnalyticsItemCategory4.ifEmpty { "null" }
                )
                val uri = Uri.parse(link)
                fragment.handleDeepLink(uri)

                val bundle = ShopAnalyticsHelper.buildShopBundle(
                    fragment.shelfHeaderTitle,
                    fragment.shelfHeaderAnalyticsItemId,
                    fragment.shelfHeaderAnalyticsItemCategory3,
                    fragment.shelfHeaderAnalyticsItemCategory4
                )
                AnalyticsHelper.logEvent(mapOf(
                        "action" to fragment.getString(R.string.action_view),
                        "site_location" to "search results - kwm header",
                        "content_type" to "kwm"
                    ), listOf(bundle), "select_promotion")

                // A second promotion event is logged only when banner content exists, and it is
                // tagged with the citrus view model's store id.
                fragment.shelfBannerContent?.let { banner ->
                    val citrusStoreId = fragment.citrusViewModel.storeId
                    fragment.requireContext().apply {
                        val items = MainActivityAnalyticsHelper.buildShelfBannerBundle(
                            banner,
                            citrusStoreId,
                            getString(R.string.search_results),
                            getString(R.string.top_banner)
                        )

                        val parameter = mapOf(
                            "content_type" to "kwm",
                            "site_location" to getString(R.string.search_results),
                            "result" to getString(R.string.action_view),
                            "items" to items
                        )
                        AnalyticsHelper.logEvent(parameter, emptyList(), "select_promotion")
                    }
                }
                Unit
            }
            PRODUCT_SEARCH_FRAG_ACTION_ID -> {
                // Opens search with an empty key, whereas id 11 carries the current search key
                // over.
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionProductResultsFragmentToProductSearchFragment(
                        ""
                    )
                )
                Unit
            }
            PRODUCT_SEARCH_WITH_KEY_ACTION_ID -> {
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionProductResultsFragmentToProductSearchFragment(
                        fragment.navArgs.searchKey
                    )
                )
                Unit
            }
            SHOW_MORE_ACTION_ID -> {
                // The search bar is marked hidden before the view model is asked for the next set
                // of items.
                fragment.searchBarShown = false
                fragment.productResultsViewModel.processIntent(ProductResultsIntent.GetNextSetItems)
                AnalyticsHelper.logClick(
                    "show more search results", null, null, null, "Show More",
                    null, null, null, null, null,
                    "Search Results".lowercase()
                )
                Unit
            }
            else -> {
                // Any id outside 0 to 11 lands here and opens sort and filter configuration for
                // the current search key.
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionProductResultsFragmentToSortFilterConfigurationFragment(
                        fragment.navArgs.searchKey
                    )
                )
                Unit
            }
        }
    }
}
