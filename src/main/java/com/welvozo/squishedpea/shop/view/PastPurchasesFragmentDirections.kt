/*
 * Describes each screen the past-purchases view can open as a NavDirections value, which pairs a
 * destination action id with a Bundle of named arguments. The companion factories fill fixed
 * defaults, so callers pass only the values that change. The nested data classes can also be built
 * directly. A navigation controller reads actionId and arguments, so each Bundle key must match
 * the argument name the destination reads. The arguments getter builds a new Bundle on every read,
 * so changing a returned bundle leaves the object unchanged.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor stops instances from being made, so the class only groups its companion
 * factories and nested action types.
 */
class PastPurchasesFragmentDirections private constructor() {
  public companion object {
    /**
     * Fills every optional detail-page argument with an empty string or false, so the destination
     * receives no null strings. For example, actionToPdp("123") gives prodIdArg "123", and
     * isFromAllSales and isPastPurchaseProduct are both false.
     */
    @JvmStatic
    public fun actionToPdp(prodIdArg: String): NavDirections = ActionToPdp(
      prodIdArg = prodIdArg,
      prodName = "",
      isFromBottomSheet = false,
      isFromAllSales = false,
      allSalesCategoryName = "",
      isSponsoredSuggestionProduct = false,
      screenName = "",
      isPastPurchaseProduct = false,
      searchKey = "",
      previousScreen = ""
    )

    /**
     * searchTerm defaults to "", so the bundle always carries a non-null searchTerm key.
     */
    @JvmStatic
    public fun actionToProductSearchFragment(searchTerm: String = ""): NavDirections =
        ActionToProductSearchFragment(searchTerm)

    /**
     * Passes period straight into the bundle under the key "period".
     */
    @JvmStatic
    public fun actionToSortFilterConfigurationFragment(period: String): NavDirections =
        ActionToSortFilterConfigurationFragment(period)
  }

  /**
   * All three values are nullable and default to null. Bundle.putString stores a null value under
   * its key, so the destination sees the key as present but empty.
   */
  public data class ActionPastPurchaseFragmentToProductBmsmDetailFragment(
    public val bmsmPodGroupId: String? = null,
    public val bmsmPodGroupDescription: String? = null,
    public val bmsmPodMaxQuantity: String? = null,
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bmsmPodGroupId", this.bmsmPodGroupId)
        result.putString("bmsmPodGroupDescription", this.bmsmPodGroupDescription)
        result.putString("bmsmPodMaxQuantity", this.bmsmPodMaxQuantity)
        return result
      }

    public override val actionId: Int = 0
  }

  public data class ActionToProductSearchFragment(
    public val searchTerm: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToProductSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchTerm", this.searchTerm)
        return result
      }
  }

  /**
   * Each of the ten fields maps one-to-one to a bundle key of the same name. The strings are
   * nullable and the flags are not.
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
   * The companion has no factory for this action, so callers must build it directly with both
   * values.
   */
  public data class ActionPastPurchasesFragmentToProductOutOfStockFragment(
    public val productId: String,
    public val isFromAllSales: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pastPurchasesFragment_to_productOutOfStockFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putBoolean("isFromAllSales", this.isFromAllSales)
        return result
      }
  }

  public data class ActionToSortFilterConfigurationFragment(
    public val period: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSortfilterConfigurationfragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("period", this.period)
        return result
      }
  }

  /**
   * couponId defaults to null, so ActionToCouponDetail() gives a bundle whose couponId is null.
   */
  public data class ActionToCouponDetail(
    public val couponId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = 0

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("couponId", this.couponId)
        return result
      }
  }
}
