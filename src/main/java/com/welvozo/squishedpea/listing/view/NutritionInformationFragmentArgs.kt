/*
 * The nutrition screen's navigation argument and its Bundle form. toBundle stores the product id
 * under the key "productId", and fromBundle reads it back from there.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The nutrition screen's argument: the product whose nutrition information is shown.
 */
data class NutritionInformationFragmentArgs(
    val productId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NutritionInformationFragmentArgs {
            bundle.classLoader = NutritionInformationFragmentArgs::class.java.classLoader
            val __productId : String
            // A missing key and a stored null both throw IllegalArgumentException. The screen
            // therefore never receives a null productId.
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return NutritionInformationFragmentArgs(__productId)
        }
    }
}
