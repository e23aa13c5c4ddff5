/*
 * Builds the search screen's navigation actions: a product detail action carrying ten arguments,
 * and a listing action that opens the results screen. Each action pairs a fixed action id with a
 * Bundle built anew on every read of arguments. The companion builds only the listing action;
 * ActionToPdp is public and is made through its constructor.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ProductSearchFragmentDirections private constructor() {
  /** To a product's detail (a recently viewed product). */
  data class ActionToPdp(
    val prodIdArg: String?,
    val prodName: String?,
    val isFromBottomSheet: Boolean,
    val isFromAllSales: Boolean,
    val allSalesCategoryName: String?,
    val isSponsoredSuggestionProduct: Boolean,
    val screenName: String?,
    val isPastPurchaseProduct: Boolean,
    val searchKey: String?,
    val previousScreen: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductSearchFragmentToProductDetailFragment

    /**
     * Nullable strings are written as null values when unset, and the four flags are written as
     * booleans, each under its property's name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prodIdArg", this.prodIdArg)
        result.putString("prodName", this.prodName)
        result.putBoolean("isFromBottomSheet", this.isFromBottomSheet)
        result.putBoolean("isFromAllSales", this.isFromAllSales)
        result.putString("allSalesCategoryName", this.allSalesCategoryName)
        result.putBoolean("isSponsoredSuggestionProduct", this.isSponsoredSuggestionProduct)
        result.putString("screenName", this.screenName)
        result.putBoolean("isPastPurchaseProduct", this.isPastPurchaseProduct)
        result.putString("searchKey", this.searchKey)
        result.putString("previousScreen", this.previousScreen)
        return result
      }
  }

  /**
   * To the results of a search for [query]; [previousQuery] names where it came from. The words are
   * also the results' search key, which their sort-and-filter screen searches again.
   */
  private data class ActionToListing(
    val query: String,
    val previousQuery: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductSearchFragmentToProductResultsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        result.putString("previousQuery", this.previousQuery)
        // For actionToListing("milk", "home") the bundle holds query "milk", previousQuery "home"
        // and searchKey "milk", matching the three keys that ProductResultsFragmentArgs reads.
        result.putString("searchKey", this.query)
        return result
      }
  }

  companion object {
    fun actionToListing(query: String, previousQuery: String): NavDirections = ActionToListing(query, previousQuery)
  }
}
