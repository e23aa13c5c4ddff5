/*
 * Carries the link-loyalty-card screen's four String arguments to and from a Bundle. toBundle
 * writes each field under its own name and fromBundle reads them back, so a round trip gives an
 * equal object.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class LinkLoyaltyCardFragmentArgs(
    val comingFrom: String = "",
    val phoneNumber: String = "",
    val landingPage: String = "",
    val source: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comingFrom", this.comingFrom)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("landingPage", this.landingPage)
        result.putString("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkLoyaltyCardFragmentArgs {
            bundle.setClassLoader(LinkLoyaltyCardFragmentArgs::class.java.classLoader)
            // An absent key falls back to an empty string, the same as the constructor default,
            // but a key that is present with a null value throws IllegalArgumentException. For
            // example, a Bundle holding only phoneNumber "555" gives empty comingFrom, landingPage
            // and source, with phoneNumber "555".
            val __comingFrom: String = if (bundle.containsKey("comingFrom")) bundle.getString("comingFrom") ?: throw IllegalArgumentException("Argument \"comingFrom\" is marked as non-null but was passed a null value.") else ""
            val __phoneNumber: String = if (bundle.containsKey("phoneNumber")) bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.") else ""
            val __landingPage: String = if (bundle.containsKey("landingPage")) bundle.getString("landingPage") ?: throw IllegalArgumentException("Argument \"landingPage\" is marked as non-null but was passed a null value.") else ""
            val __source: String = if (bundle.containsKey("source")) bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.") else ""
            return LinkLoyaltyCardFragmentArgs(__comingFrom, __phoneNumber, __landingPage, __source)
        }
    }
}
