/*
 * Carries altId into the phone-edit screen: toBundle writes it under "altId", and fromBundle reads
 * it back, falling back to the empty default when the key is absent.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlternateIdPhoneEditFragmentArgs(
    val altId: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("altId", this.altId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlternateIdPhoneEditFragmentArgs {
            bundle.setClassLoader(AlternateIdPhoneEditFragmentArgs::class.java.classLoader)
            // A key holding null throws because the property is non-null; only a missing key gives
            // the default.
            val __altId: String = if (bundle.containsKey("altId")) bundle.getString("altId") ?: throw IllegalArgumentException("Argument \"altId\" is marked as non-null but was passed a null value.") else ""
            return AlternateIdPhoneEditFragmentArgs(__altId)
        }
    }
}
