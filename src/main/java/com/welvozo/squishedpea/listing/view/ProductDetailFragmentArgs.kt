/*
 * Holds the product detail screen's eleven arguments and converts them to and from a Bundle.
 * toBundle writes every field under a key named after it, nulls and false included, so fromBundle
 * on its output rebuilds an equal object. fromBundle reads each key only when it is present and
 * otherwise falls back to the default the constructor declares: null for strings and false for
 * flags. The fromAllSales getter is another name for isFromAllSales and is not written to the
 * bundle.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The product detail's arguments: the product ([prodIdArg]) and where the shopper came from (a bottom sheet, the sales list with its category, a sponsored suggestion, past purchases, a search, a swap-and-save sheet).
 */
data class ProductDetailFragmentArgs(
    val prodIdArg: String? = null,
    val prodName: String? = null,
    val isFromBottomSheet: Boolean = false,
    val isFromAllSales: Boolean = false,
    val allSalesCategoryName: String? = null,
    val isSponsoredSuggestionProduct: Boolean = false,
    val screenName: String? = null,
    val isPastPurchaseProduct: Boolean = false,
    val searchKey: String? = null,
    val previousScreen: String? = null,
    val fromSwapAndSave: Boolean = false
) : NavArgs {

    /** Whether the detail was opened from the sales list, as the back handler names it. */
    val fromAllSales: Boolean
        get() = isFromAllSales

    /**
     * Each key must match the name fromBundle looks up; renaming it on one side only makes that
     * argument fall back to its default.
     */
    fun toBundle(): Bundle {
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
        result.putBoolean("fromSwapAndSave", this.fromSwapAndSave)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Points the bundle at this class's loader before the first read, because reading a
            // parcelled bundle unparcels it with that loader.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            // A key that is present with a null value also yields null here, so after reading, a
            // missing string cannot be told apart from a null one.
            val __prodIdArg : String?
            if (bundle.containsKey("prodIdArg")) {
                __prodIdArg = bundle.getString("prodIdArg")
            } else {
                __prodIdArg = null
            }
            val __prodName : String?
            if (bundle.containsKey("prodName")) {
                __prodName = bundle.getString("prodName")
            } else {
                __prodName = null
            }
            // For flags, a missing key gives false, matching the constructor default: a bundle
            // holding only prodIdArg gives isFromBottomSheet false.
            val __isFromBottomSheet : Boolean
            if (bundle.containsKey("isFromBottomSheet")) {
                __isFromBottomSheet = bundle.getBoolean("isFromBottomSheet")
            } else {
                __isFromBottomSheet = false
            }
            val __isFromAllSales : Boolean
            if (bundle.containsKey("isFromAllSales")) {
                __isFromAllSales = bundle.getBoolean("isFromAllSales")
            } else {
                __isFromAllSales = false
            }
            val __allSalesCategoryName : String?
            if (bundle.containsKey("allSalesCategoryName")) {
                __allSalesCategoryName = bundle.getString("allSalesCategoryName")
            } else {
                __allSalesCategoryName = null
            }
            val __isSponsoredSuggestionProduct : Boolean
            if (bundle.containsKey("isSponsoredSuggestionProduct")) {
                __isSponsoredSuggestionProduct = bundle.getBoolean("isSponsoredSuggestionProduct")
            } else {
                __isSponsoredSuggestionProduct = false
            }
            val __screenName : String?
            if (bundle.containsKey("screenName")) {
                __screenName = bundle.getString("screenName")
            } else {
                __screenName = null
            }
            val __isPastPurchaseProduct : Boolean
            if (bundle.containsKey("isPastPurchaseProduct")) {
                __isPastPurchaseProduct = bundle.getBoolean("isPastPurchaseProduct")
            } else {
                __isPastPurchaseProduct = false
            }
            val __searchKey : String?
            if (bundle.containsKey("searchKey")) {
                __searchKey = bundle.getString("searchKey")
            } else {
                __searchKey = null
            }
            val __previousScreen : String?
            if (bundle.containsKey("previousScreen")) {
                __previousScreen = bundle.getString("previousScreen")
            } else {
                __previousScreen = null
            }
            val __fromSwapAndSave : Boolean
            if (bundle.containsKey("fromSwapAndSave")) {
                __fromSwapAndSave = bundle.getBoolean("fromSwapAndSave")
            } else {
                __fromSwapAndSave = false
            }
            // Arguments are passed by position in constructor order, so two values of the same
            // type, such as screenName and searchKey, must stay in their own slots.
            return ProductDetailFragmentArgs(__prodIdArg, __prodName, __isFromBottomSheet, __isFromAllSales, __allSalesCategoryName, __isSponsoredSuggestionProduct, __screenName, __isPastPurchaseProduct, __searchKey, __previousScreen, __fromSwapAndSave)
        }
    }
}
