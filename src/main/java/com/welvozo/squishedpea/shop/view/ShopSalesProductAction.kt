/*
 * Lets one class stand in for the sales product screen's no-argument lambdas, with the index
 * picking the body. The factory branches return an object, while the action branches return Unit.
 * Indices 6 and 7 build an item count label from the selected category and send a paging intent to
 * the fragment's ShopSalesProductViewModel. Index 8 pops the back stack, and any other index opens
 * the sort and filter screen with that label. Every action branch logs an analytics click after
 * acting, using a Savings / AllSpecials site location built from the fragment's searchTerm.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * No-argument callbacks of the sales product screen; [index] selects which one runs.
 * Indices 0 to 5 supply the view model factory.
 */
class ShopSalesProductAction(
    private val fragment: ShopSalesProductFragment,
    private val index: Int
) : Function0<Any?> {
    /**
     * Returning Any? lets factory and action branches share one type. Callers of the factory
     * indices must cast the result, and callers of the action indices get Unit.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                fragment.viewModelFactory
            }
            1 -> {
                fragment.viewModelFactory
            }
            2 -> {
                fragment.viewModelFactory
            }
            3 -> {
                fragment.viewModelFactory
            }
            4 -> {
                fragment.viewModelFactory
            }
            5 -> {
                fragment.viewModelFactory
            }
            6 -> {
                // The label is recomputed from the category selected at click time, so it follows
                // any category change made since the screen opened.
                val label = fragment.getItemCountText(
                    fragment.shopSalesProductViewModel.selectedCategory.value
                )
                // Index 6 asks for the next set of items and leaves the current list and page
                // start untouched, unlike the retry in index 7.
                fragment.shopSalesProductViewModel.processIntent(
                    ShopSalesProductViewModel.SpecialProductsResultsIntent.GetNextSetItems(
                        label
                    )
                )

                AnalyticsHelper.logClick(
                    "all specials show more items",
                    label = "Show More",
                    siteSection = "Savings - All Specials - ${fragment.searchTerm}",
                    siteLocation = AnalyticsHelper.getSiteLocation(
                        ScreenName.Savings,
                        Category.AllSpecials,
                        searchTerm = fragment.searchTerm
                    ),
                    siteCategory = "savings"
                )
                // Unit is returned explicitly because the when expression is the function's result
                // and the last call would otherwise be its value.
                Unit
            }
            7 -> {
                // Before retrying, the SpecialNoProducts placeholder is taken out of
                // newSalesAisleProductList, so a retry that finds products does not still show it;
                // when the placeholder is absent, the list is left as is.
                if (fragment.shopSalesProductViewModel.newSalesAisleProductList.contains(
                        ProductListViewModel.DataItem.SpecialNoProducts
                    )
                ) {
                    fragment.shopSalesProductViewModel.newSalesAisleProductList
                        .remove(ProductListViewModel.DataItem.SpecialNoProducts)
                }
                // The page start is reset before the Search intent is sent, so the reset is
                // already in place when the search is processed.
                fragment.shopSalesProductViewModel.resetSpecialProductsPageStart()

                val label = fragment.getItemCountText(
                    fragment.shopSalesProductViewModel.selectedCategory.value
                )

                fragment.shopSalesProductViewModel.processIntent(
                    ShopSalesProductViewModel.SpecialProductsResultsIntent.Search(label)
                )

                AnalyticsHelper.logClick(
                    "all specials retry loading all specials",
                    label = "Retry",
                    siteSection = "Savings - All Specials - ${fragment.searchTerm}",
                    siteLocation = AnalyticsHelper.getSiteLocation(
                        ScreenName.Savings,
                        Category.AllSpecials,
                        searchTerm = fragment.searchTerm
                    ),
                    siteCategory = "savings"
                )
                Unit
            }
            8 -> {
                // The site location is built after the pop; it reads only fragment.searchTerm,
                // which is still available on the fragment object.
                fragment.popBackStackToDefault()

                val siteLocation = AnalyticsHelper.getSiteLocation(
                    ScreenName.Savings,
                    Category.AllSpecials,
                    searchTerm = fragment.searchTerm
                )
                // This log call passes only named arguments, and its siteSection is "Shop", while
                // the other branches log a Savings section.
                AnalyticsHelper.logClick(
                    label = "Back",
                    siteSection = "Shop",
                    siteLocation = siteLocation,
                    siteCategory = "savings"
                )
                Unit
            }
            else -> {
                // This branch handles index 9 and any other index not matched above.
                val label = fragment.getItemCountText(
                    fragment.shopSalesProductViewModel.selectedCategory.value
                )
                // The same item count label is passed as the navigation argument of the sort and
                // filter screen.
                fragment.navigateWithDirections(
                    ShopSalesProductFragmentDirections.ActionToSortFilterConfigurationFragment(
                        label
                    )
                )

                AnalyticsHelper.logClick(
                    "all specials filter intent",
                    label = "Filter",
                    siteSection = "Savings - All Specials - ${fragment.searchTerm} - Filter",
                    siteLocation = AnalyticsHelper.getSiteLocation(
                        ScreenName.Savings,
                        Category.AllSpecials,
                        searchTerm = fragment.searchTerm
                    ),
                    siteCategory = "savings"
                )
                Unit
            }
        }
    }
}
