/*
 * Carries the out-of-stock screen's arguments to and from a Bundle under the keys "productId" and
 * "isFromAllSales". toBundle writes both keys, and fromBundle reads them back, requiring the id
 * and defaulting the flag to false.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The out-of-stock screen's arguments: the product that is out of stock, and whether all sales
 * opened it.
 */
data class ProductOutOfStockFragmentArgs(
    val productId: String,
    val isFromAllSales: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putBoolean("isFromAllSales", this.isFromAllSales)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOutOfStockFragmentArgs {
            // The class loader is set before any key is read, so the bundle unpacks any parcelled
            // contents with the app's classes.
            bundle.classLoader = ProductOutOfStockFragmentArgs::class.java.classLoader
            val __productId : String
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives false, the same as the constructor's default, so a bundle
            // holding only "productId" still yields an args object.
            val __isFromAllSales : Boolean = if (bundle.containsKey("isFromAllSales")) bundle.getBoolean("isFromAllSales") else false
            return ProductOutOfStockFragmentArgs(__productId, __isFromAllSales)
        }
    }
}
