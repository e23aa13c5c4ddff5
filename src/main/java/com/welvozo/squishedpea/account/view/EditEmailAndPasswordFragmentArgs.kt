/*
 * Holds the navigation arguments of the edit email and password screen and rebuilds them from a
 * Bundle. By default the screen edits the primary email rather than updating the password.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditEmailAndPasswordFragmentArgs(
    val isPasswordUpdate: Boolean = false,
    val isPrimaryEmail: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailAndPasswordFragmentArgs {
            bundle.setClassLoader(EditEmailAndPasswordFragmentArgs::class.java.classLoader)
            val __isPasswordUpdate : Boolean
            // A missing key falls back to the same default as the constructor, so an empty Bundle
            // yields isPasswordUpdate false and isPrimaryEmail true.
            if (bundle.containsKey("isPasswordUpdate")) {
                __isPasswordUpdate = bundle.getBoolean("isPasswordUpdate")
            } else {
                __isPasswordUpdate = false
            }
            val __isPrimaryEmail : Boolean
            if (bundle.containsKey("isPrimaryEmail")) {
                __isPrimaryEmail = bundle.getBoolean("isPrimaryEmail")
            } else {
                __isPrimaryEmail = true
            }
            return EditEmailAndPasswordFragmentArgs(__isPasswordUpdate, __isPrimaryEmail)
        }
    }
}
