/*
 * Holds the update loyalty account screen's two navigation arguments: a card number that is never
 * null and optional guest enrollment data. It writes them to a Bundle and reads them back, and
 * each argument that is absent gets its default.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdateLoyaltyAccountFragmentArgs(
    val cardNumber: String = "",
    val guestEnrollmentData: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        // A null guestEnrollmentData is still written, so the key exists and reads back as null.
        result.putString("guestEnrollmentData", this.guestEnrollmentData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateLoyaltyAccountFragmentArgs {
            bundle.setClassLoader(UpdateLoyaltyAccountFragmentArgs::class.java.classLoader)
            // A missing key gives ""; a null value under the key throws IllegalArgumentException.
            val __cardNumber: String = if (bundle.containsKey("cardNumber")) bundle.getString("cardNumber") ?: throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.") else ""
            // Unlike cardNumber, a null value here is accepted and no exception is thrown.
            val __guestEnrollmentData: String? = if (bundle.containsKey("guestEnrollmentData")) bundle.getString("guestEnrollmentData") else null
            return UpdateLoyaltyAccountFragmentArgs(__cardNumber, __guestEnrollmentData)
        }
    }
}
