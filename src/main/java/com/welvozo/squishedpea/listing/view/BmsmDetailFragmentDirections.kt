/*
 * Packs the arguments for the move from the Bmsm detail screen to the product detail screen into a
 * navigation action. The companion factory builds the data class. The navigation component then
 * reads its action id and the bundle produced from its fields.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor leaves the companion factory as the only way to build directions.
 */
class BmsmDetailFragmentDirections private constructor() {
    /**
     * Null strings are allowed and are stored as null in the bundle.
     */
    data class ActionProductBmsmDetailFragmentToProductDetailFragment(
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
        /**
         * A fresh bundle is built on each read. Keys must match the destination's argument names;
         * for example, the value of prodIdArg goes under the key prodIdArg.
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

        /**
         * Identifies the navigation action that this object triggers.
         */
        override val actionId: Int
            get() = R.id.action_product_bmsmDetailFragment_to_productDetailFragment
    }

    companion object {
        /**
         * Returns the data class typed as NavDirections, so callers see only the action id and the
         * arguments.
         */
        fun actionProductBmsmDetailFragmentToProductDetailFragment(
            prodIdArg: String?,
            prodName: String?,
            isFromBottomSheet: Boolean,
            isFromAllSales: Boolean,
            allSalesCategoryName: String?,
            isSponsoredSuggestionProduct: Boolean,
            screenName: String?,
            isPastPurchaseProduct: Boolean,
            searchKey: String?,
            previousScreen: String?
        ): NavDirections =
            ActionProductBmsmDetailFragmentToProductDetailFragment(
                prodIdArg,
                prodName,
                isFromBottomSheet,
                isFromAllSales,
                allSalesCategoryName,
                isSponsoredSuggestionProduct,
                screenName,
                isPastPurchaseProduct,
                searchKey,
                previousScreen
            )
    }
}
