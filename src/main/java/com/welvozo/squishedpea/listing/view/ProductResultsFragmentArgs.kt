/*
 * Converts the results screen's three string arguments to and from a Bundle. Only "query" is
 * required; "previousQuery" and "searchKey" fall back to empty strings when absent. A key that is
 * present but holds null is rejected with IllegalArgumentException. A bundle written by toBundle
 * holds all three keys, so it reads back to an equal object.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The results screen's arguments: the words searched ([query]), the search before it and the product list it was opened from ([searchKey]).
 */
data class ProductResultsFragmentArgs(
    val query: String,
    val previousQuery: String = "",
    val searchKey: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        result.putString("previousQuery", this.previousQuery)
        result.putString("searchKey", this.searchKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductResultsFragmentArgs {
            bundle.classLoader = ProductResultsFragmentArgs::class.java.classLoader
            val __query : String
            // Present-but-null and absent are separate failures: both throw, each with its own
            // message.
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query") ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __previousQuery : String
            if (bundle.containsKey("previousQuery")) {
                __previousQuery = bundle.getString("previousQuery") ?: throw IllegalArgumentException("Argument \"previousQuery\" is marked as non-null but was passed a null value.")
            } else {
                __previousQuery = ""
            }
            // For example, a bundle of {"query": "milk", "previousQuery": "home"} reads back as
            // query "milk", previousQuery "home" and searchKey "".
            val __searchKey : String
            if (bundle.containsKey("searchKey")) {
                __searchKey = bundle.getString("searchKey") ?: throw IllegalArgumentException("Argument \"searchKey\" is marked as non-null but was passed a null value.")
            } else {
                __searchKey = ""
            }
            return ProductResultsFragmentArgs(__query, __previousQuery, __searchKey)
        }
    }
}
