/*
 * Describes the navigation targets of the sales product listing: the product detail page, the
 * sort/filter screen and the BMSM detail screen. Each target is a NavDirections data class that
 * builds a new Bundle of named arguments on each read. The companion factories set the values that
 * are fixed on this screen, such as marking a detail-page visit as coming from all sales. Bundle
 * keys must match the argument names each destination reads.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ShopSalesProductFragmentDirections private constructor() {
  public companion object {
    /**
     * Unlike the past-purchases factory, this sets isFromAllSales to true and forwards the
     * category name. For example, actionToPdp("9", "Snacks") gives isFromAllSales true and
     * allSalesCategoryName "Snacks", with the other strings "" and the other flags false.
     */
    @JvmStatic
    public fun actionToPdp(prodIdArg: String?, allSalesCategoryName: String?): NavDirections =
        ActionToPdp(
      prodIdArg = prodIdArg,
      prodName = "",
      isFromBottomSheet = false,
      isFromAllSales = true,
      allSalesCategoryName = allSalesCategoryName,
      isSponsoredSuggestionProduct = false,
      screenName = "",
      isPastPurchaseProduct = false,
      searchKey = "",
      previousScreen = ""
    )

    public fun actionShopSalesProductFragmentToProductBmsmDetailFragment(bmsmPodGroupId: String,
        bmsmPodGroupDescription: String?, bmsmPodMaxQuantity: String?): NavDirections =
        ActionShopSalesProductFragmentToProductBmsmDetailFragment(bmsmPodGroupId,
        bmsmPodGroupDescription, bmsmPodMaxQuantity)
  }

  /**
   * isFromAllSales defaults to true, so callers on this screen need to supply only sortKey.
   */
  public data class ActionToSortFilterConfigurationFragment(
    public val sortKey: String,
    public val isFromAllSales: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSortfilterConfigurationfragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sortKey", this.sortKey)
        result.putBoolean("isFromAllSales", this.isFromAllSales)
        return result
      }
  }

  /**
   * Uses the same ten bundle keys as the past-purchases ActionToPdp but is a separate type. A key
   * renamed in one must be renamed in the other to match the destination.
   */
  public data class ActionToPdp(
    public val prodIdArg: String?,
    public val prodName: String?,
    public val isFromBottomSheet: Boolean,
    public val isFromAllSales: Boolean,
    public val allSalesCategoryName: String?,
    public val isSponsoredSuggestionProduct: Boolean,
    public val screenName: String?,
    public val isPastPurchaseProduct: Boolean,
    public val searchKey: String?,
    public val previousScreen: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToPdp

    public override val arguments: Bundle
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
   * Bundles the three BMSM values under keys that match the field names. The description and
   * maximum quantity may be null.
   */
  public data class ActionShopSalesProductFragmentToProductBmsmDetailFragment(
    public val bmsmPodGroupId: String,
    public val bmsmPodGroupDescription: String?,
    public val bmsmPodMaxQuantity: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shopSalesProductFragment_to_productBmsmDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bmsmPodGroupId", this.bmsmPodGroupId)
        result.putString("bmsmPodGroupDescription", this.bmsmPodGroupDescription)
        result.putString("bmsmPodMaxQuantity", this.bmsmPodMaxQuantity)
        return result
      }
  }
}
