/*
 * Builds navigation actions that leave the out-of-stock screen, each pairing a destination action
 * id with an argument Bundle. The class cannot be instantiated, so callers go through the
 * companion. Its one factory creates the product detail action with only the product id set and
 * every other field blank or false.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ProductOutOfStockFragmentDirections private constructor() {
  /**
   * Each field is written into arguments under a key equal to its own name.
   */
  private data class ActionProductOutOfStockFragmentToProductDetailFragment(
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
      get() = R.id.actionProductOutOfStockFragmentToProductDetailFragment

    /**
     * Rebuilt on every access, so the returned Bundle is a new object each time.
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

  private class ActionProductOutOfStockFragmentToCreateLoyaltyCardFragment(
    val email: String? = null,
    val flow: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = 0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email",this.email)
        result.putString("flow",this.flow)
        return result
      }

    /**
     * Two instances are equal when both email and flow match, with null counting as equal to null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionProductOutOfStockFragmentToCreateLoyaltyCardFragment

      if (email != other.email) return false
      if (flow != other.flow) return false

      return true
    }

    /**
     * Combines the fields as 31 times email's hash plus flow's hash, with a null counting as 0;
     * with email null and flow's hash 7, the result is 7.
     */
    override fun hashCode(): Int {
      var result = email?.hashCode() ?: 0
      result = 31 * result + (flow?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionProductOutOfStockFragmentToCreateLoyaltyCardFragment(email=$email, flow=$flow)"
    }
  }

  companion object {
    /**
     * Only the product id comes from the caller; the nine other fields are fixed at empty strings
     * or false.
     */
    fun actionProductDetail(prodIdArg: String?): NavDirections =
        ActionProductOutOfStockFragmentToProductDetailFragment(
        prodIdArg = prodIdArg,
        prodName = "",
        isFromBottomSheet = false,
        isFromAllSales =false,
        allSalesCategoryName = "",
        isSponsoredSuggestionProduct = false,
        screenName = "",
        isPastPurchaseProduct = false,
        searchKey = "",
        previousScreen = ""
    )
  }
}
