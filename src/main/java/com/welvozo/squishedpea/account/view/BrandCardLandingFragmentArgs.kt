/*
 * Holds the brand card landing screen's one navigation argument and moves it to and from a Bundle
 * under "cardNumber". toBundle and fromBundle use the same key, so one feeds the other.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandCardLandingFragmentArgs(
    val cardNumber: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandCardLandingFragmentArgs {
            bundle.setClassLoader(BrandCardLandingFragmentArgs::class.java.classLoader)
            // An absent key falls back to "", while a key that is present with a null value throws
            // IllegalArgumentException instead of being taken as empty.
            val __cardNumber: String = if (bundle.containsKey("cardNumber")) bundle.getString("cardNumber") ?: throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.") else ""
            return BrandCardLandingFragmentArgs(__cardNumber)
        }
    }
}
