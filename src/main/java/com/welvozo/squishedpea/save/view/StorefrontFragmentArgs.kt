/*
 * Rebuilds the storefront screen's navigation arguments from a Bundle. fromBundle reads each of
 * the eight keys, using an empty string or false when a key is absent, and rejects a string key
 * that is present but holds null. The data class then carries the values as NavArgs, and its
 * constructor defaults match the absent-key defaults.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so StorefrontFragmentArgs() equals what fromBundle returns for an
 * empty Bundle.
 */
public data class StorefrontFragmentArgs(
    public val loadWithoutUrl: Boolean = false,
    public val sfmlUrl: String = "",
    public val publicationId: String = "",
    public val validTo: String = "",
    public val validFrom: String = "",
    public val destination: String = "",
    public val serviceType: String = "",
    public val isFromWeeklyAd: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StorefrontFragmentArgs {
            // Set before any read so that values unparcelled from the Bundle resolve against this
            // class's loader.
            bundle.classLoader = StorefrontFragmentArgs::class.java.classLoader
            val loadWithoutUrl: Boolean
            // Boolean keys never throw: an absent key yields false, and a present key is read with
            // getBoolean.
            if (bundle.containsKey("loadWithoutUrl")) {
                loadWithoutUrl = bundle.getBoolean("loadWithoutUrl")
            } else {
                loadWithoutUrl = false
            }
            val sfmlUrl: String
            if (bundle.containsKey("sfmlUrl")) {
                // containsKey separates a missing key, which falls back to "", from a key mapped
                // to null, which throws. For example, an absent sfmlUrl gives "", while sfmlUrl
                // put as null gives IllegalArgumentException. The same rule repeats for each
                // string argument below.
                sfmlUrl = bundle.getString("sfmlUrl") ?: throw
                    IllegalArgumentException("Argument \"sfmlUrl\" is marked as non-null but was passed a null value.")
            } else {
                sfmlUrl = ""
            }
            val publicationId: String
            if (bundle.containsKey("publicationId")) {
                publicationId = bundle.getString("publicationId") ?: throw
                    IllegalArgumentException("Argument \"publicationId\" is marked as non-null but was passed a null value.")
            } else {
                publicationId = ""
            }
            val validTo: String
            if (bundle.containsKey("validTo")) {
                validTo = bundle.getString("validTo") ?: throw
                    IllegalArgumentException("Argument \"validTo\" is marked as non-null but was passed a null value.")
            } else {
                validTo = ""
            }
            val validFrom: String
            if (bundle.containsKey("validFrom")) {
                validFrom = bundle.getString("validFrom") ?: throw
                    IllegalArgumentException("Argument \"validFrom\" is marked as non-null but was passed a null value.")
            } else {
                validFrom = ""
            }
            val destination: String
            if (bundle.containsKey("destination")) {
                destination = bundle.getString("destination") ?: throw
                    IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
            } else {
                destination = ""
            }
            val serviceType: String
            if (bundle.containsKey("serviceType")) {
                serviceType = bundle.getString("serviceType") ?: throw
                    IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
            } else {
                serviceType = ""
            }
            val isFromWeeklyAd: Boolean
            if (bundle.containsKey("isFromWeeklyAd")) {
                isFromWeeklyAd = bundle.getBoolean("isFromWeeklyAd")
            } else {
                isFromWeeklyAd = false
            }
            // Positional order must match the constructor: loadWithoutUrl, then the six strings,
            // then isFromWeeklyAd. Swapping two strings would still compile but would mislabel
            // them.
            return StorefrontFragmentArgs(
                loadWithoutUrl,
                sfmlUrl, publicationId, validTo, validFrom,
                destination, serviceType,
                isFromWeeklyAd
            )
        }
    }
}
