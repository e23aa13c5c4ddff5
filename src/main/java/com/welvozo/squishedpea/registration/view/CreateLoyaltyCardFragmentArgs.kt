/*
 * Moves the create-card screen's arguments between a Bundle and a typed object. fromBundle never
 * throws for these keys. A missing key or a null string gives an empty string, and a missing
 * isFromOnboarding gives false, so an empty Bundle yields all defaults.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The create-card screen's arguments: the name and e-mail it starts with (from the screens'
 * directions and DeeplinkConstant.createLoyaltyCardUri) and the flow that opened it.
 */
data class CreateLoyaltyCardFragmentArgs(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val flow: String = "",
    val isFromOnboarding: Boolean = false
) : NavArgs {

    /**
     * Every field is written, so passing this Bundle to fromBundle gives back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("email", this.email)
        result.putString("flow", this.flow)
        result.putBoolean("isFromOnboarding", this.isFromOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateLoyaltyCardFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(CreateLoyaltyCardFragmentArgs::class.java.classLoader)
            val __firstName: String = bundle.getString("firstName") ?: ""
            val __lastName: String = bundle.getString("lastName") ?: ""
            val __email: String = bundle.getString("email") ?: ""
            val __flow: String = bundle.getString("flow") ?: ""
            val __isFromOnboarding: Boolean = bundle.getBoolean("isFromOnboarding", false)
            return CreateLoyaltyCardFragmentArgs(__firstName, __lastName, __email, __flow, __isFromOnboarding)
        }
    }
}
