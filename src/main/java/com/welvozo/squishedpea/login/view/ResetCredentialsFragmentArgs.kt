/*
 * Rebuilds the fragment's navigation arguments from a Bundle. It reads the "resetType" int and
 * falls back to ResetCredentialsFragment.defaultResetType (0) when the key is absent.
 */
package com.welvozo.squishedpea.login.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ResetCredentialsFragmentArgs(
    val resetType: Int
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): ResetCredentialsFragmentArgs {
            bundle.classLoader = ResetCredentialsFragmentArgs::class.java.classLoader
            // containsKey decides whether the stored value or the fragment's default is used.
            val resetType = if (bundle.containsKey("resetType")) {
                bundle.getInt("resetType")
            } else {
                ResetCredentialsFragment.defaultResetType
            }
            return ResetCredentialsFragmentArgs(
                resetType
            )
        }
    }
}
