/*
 * Gathers the search screen's callbacks into one Function1 whose switch, fixed at construction,
 * decides what invoke does with p1. The actions are: go back, set up the search listeners, open a
 * product page, open a listing for a recent term, submit a search, or handle a text change. Each
 * branch casts p1 to the type its caller must supply, so a switch value paired with the wrong
 * argument throws.
 */
package com.welvozo.squishedpea.listing.view

import androidx.activity.OnBackPressedCallback
import com.welvozo.squishedpea.customviews.SearchListenerHelper
import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem
import com.welvozo.squishedpea.listing.viewmodel.ProductListingIntent
import com.welvozo.squishedpea.utils.toText
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

class ProductSearchCallbacks(private val fragment: ProductSearchFragment, switch: Int) : Function1<Any?, Unit> {

    private val switch = switch

    override fun invoke(p1: Any?) {
        when (switch) {
            // On back press, the previous screen receives IS_SHOPPING_LIST as false before the
            // back stack is popped.
            0 -> {
                val callback = p1 as OnBackPressedCallback
                fragment.setPreviousResult("IS_SHOPPING_LIST", false)
                fragment.popBackStackToDefault()
            }
            1 -> {
                val searchConfig = p1 as SearchListenerHelper
                // Submitting a query sends it to the view model as a SearchFor intent.
                searchConfig.onQueryTextSubmit = {
                    fragment.getViewModel().handleIntent(ProductListingIntent.SearchFor(it))
                }
                // Empty text brings back the recent items, and two or more characters start a live
                // search. A single character or null leaves the screen unchanged.
                searchConfig.onQueryTextChange = { count ->
                    if (count != null && count.isEmpty()) {
                        fragment.showRecentItems()
                    } else if (count != null && count.length > 1) {
                        fragment.showSearchList()
                        fragment.getViewModel().handleIntent(ProductListingIntent.SearchingInProgress(toText(count)))
                    }
                }
            }
            2 -> {
                val searchItem = p1 as RecentlyViewedItem

                // Only the product id comes from the recently viewed item; every other destination
                // argument is an empty string or false.
                fragment.navigateWithDirections(
                    ProductSearchFragmentDirections.ActionToPdp(
                        searchItem.productId,
                        "",
                        false,
                        false,
                        "",
                        false,
                        "",
                        false,
                        "",
                        ""
                    )
                )
            }

            3 -> {
                val value = p1 as String
                // Opens a listing for the chosen term, with "recent" as the second argument.
                fragment.navigateWithDirections(
                    ProductSearchFragmentDirections.actionToListing(
                        value,
                        "recent"
                    )
                )

            }
            4 -> {
                val value = p1 as String
                fragment.getViewModel().handleIntent(ProductListingIntent.SearchFor(value))
            }
            else -> {
                // Applies the same rule as onQueryTextChange in branch 1 to text passed in
                // directly. For example, "a" does nothing, while "ab" shows the search list and
                // searches for "ab".
                val sequence = p1 as CharSequence?
                if (sequence != null && sequence.isEmpty()) {
                    fragment.showRecentItems()
                } else if (sequence != null && sequence.length > 1) {
                    fragment.showSearchList()
                    fragment.getViewModel().handleIntent(ProductListingIntent.SearchingInProgress(toText(sequence)))
                }
            }
        }
    }
}
