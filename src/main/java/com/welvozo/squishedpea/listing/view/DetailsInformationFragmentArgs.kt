/*
 * Holds the four string arguments of the details screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in declaration order and throws IllegalArgumentException at the first
 * key that is missing or holds null, so a caller must supply all four keys with non-null strings;
 * an absent value therefore travels as the string "null", which DetailsInformationFragment checks
 * for.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsInformationFragmentArgs(
    val detail: String,
    val countryOfOrigin: String,
    val manufacturerName: String,
    val manufacturerPhone: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsInformationFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = DetailsInformationFragmentArgs::class.java.classLoader
            val __detail : String
            // Example: a Bundle holding only "detail" passes this block and then fails at
            // "countryOfOrigin" with the missing-argument message.
            if (bundle.containsKey("detail")) {
                // A present key with a null value gets the non-null message instead; an empty
                // string is accepted.
                __detail = bundle.getString("detail") ?: throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            val __countryOfOrigin : String
            if (bundle.containsKey("countryOfOrigin")) {
                __countryOfOrigin = bundle.getString("countryOfOrigin") ?: throw IllegalArgumentException("Argument \"countryOfOrigin\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"countryOfOrigin\" is missing and does not have an android:defaultValue")
            }
            val __manufacturerName : String
            if (bundle.containsKey("manufacturerName")) {
                __manufacturerName = bundle.getString("manufacturerName") ?: throw IllegalArgumentException("Argument \"manufacturerName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"manufacturerName\" is missing and does not have an android:defaultValue")
            }
            val __manufacturerPhone : String
            if (bundle.containsKey("manufacturerPhone")) {
                __manufacturerPhone = bundle.getString("manufacturerPhone") ?: throw IllegalArgumentException("Argument \"manufacturerPhone\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"manufacturerPhone\" is missing and does not have an android:defaultValue")
            }
            return DetailsInformationFragmentArgs(__detail, __countryOfOrigin, __manufacturerName, __manufacturerPhone)
        }
    }
}
