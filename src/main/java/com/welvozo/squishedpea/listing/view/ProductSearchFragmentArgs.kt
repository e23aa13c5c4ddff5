/*
 * Moves the search screen's two optional string arguments through a Bundle under "searchText" and
 * "source". Each falls back to an empty string when its key is absent, so an empty bundle gives
 * the same object as the no-argument constructor. A key that is present with a null value throws
 * IllegalArgumentException instead.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The search screen's arguments: the text the search bar starts with and the screen the search was opened from.
 */
data class ProductSearchFragmentArgs(
    val searchText: String = "",
    val source: String = ""
) : NavArgs {

    /**
     * Both keys are written even when they are empty, so reading the bundle back never falls
     * through to the defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchText", this.searchText)
        result.putString("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSearchFragmentArgs {
            bundle.classLoader = ProductSearchFragmentArgs::class.java.classLoader
            val __searchText : String
            // For example, {"source": "home"} reads as searchText "" and source "home".
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText") ?: throw IllegalArgumentException("Argument \"searchText\" is marked as non-null but was passed a null value.")
            } else {
                __searchText = ""
            }
            val __source : String
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = ""
            }
            return ProductSearchFragmentArgs(__searchText, __source)
        }
    }
}
