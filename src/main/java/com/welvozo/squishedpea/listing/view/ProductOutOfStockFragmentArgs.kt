package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The out-of-stock screen's argument: the product that is out of stock.
 */
data class ProductOutOfStockFragmentArgs(
    val id: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOutOfStockFragmentArgs {
            bundle.classLoader = ProductOutOfStockFragmentArgs::class.java.classLoader
            val __id : String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProductOutOfStockFragmentArgs(__id)
        }
    }
}
