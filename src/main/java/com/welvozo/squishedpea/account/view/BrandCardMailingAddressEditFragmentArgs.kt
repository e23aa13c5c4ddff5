/*
 * Holds the card id the mailing address edit screen is opened with and moves it to and from a
 * Bundle under "cardId", so the same value comes back after navigation.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandCardMailingAddressEditFragmentArgs(
    val cardId: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandCardMailingAddressEditFragmentArgs {
            bundle.setClassLoader(BrandCardMailingAddressEditFragmentArgs::class.java.classLoader)
            // If the key is absent, cardId is ""; if the key maps to null, this throws. A Bundle
            // from toBundle always has a non-null value here.
            val __cardId: String = if (bundle.containsKey("cardId")) bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.") else ""
            return BrandCardMailingAddressEditFragmentArgs(__cardId)
        }
    }
}
