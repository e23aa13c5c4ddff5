/*
 * Carries customerId and loyaltyCardNumber into the card and alternate-id screen. toBundle writes
 * both keys and fromBundle reads them back, so a round trip yields an equal object.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandCardAndAltIdFragmentArgs(
    val customerId: String = "",
    val loyaltyCardNumber: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("customerId", this.customerId)
        result.putString("loyaltyCardNumber", this.loyaltyCardNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandCardAndAltIdFragmentArgs {
            bundle.setClassLoader(BrandCardAndAltIdFragmentArgs::class.java.classLoader)
            // Each key is read on its own: a missing key gives the empty default, and a key
            // holding null throws IllegalArgumentException. For example, a bundle holding only
            // customerId yields an empty loyaltyCardNumber.
            val __customerId: String = if (bundle.containsKey("customerId")) bundle.getString("customerId") ?: throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.") else ""
            val __loyaltyCardNumber: String = if (bundle.containsKey("loyaltyCardNumber")) bundle.getString("loyaltyCardNumber") ?: throw IllegalArgumentException("Argument \"loyaltyCardNumber\" is marked as non-null but was passed a null value.") else ""
            return BrandCardAndAltIdFragmentArgs(__customerId, __loyaltyCardNumber)
        }
    }
}
