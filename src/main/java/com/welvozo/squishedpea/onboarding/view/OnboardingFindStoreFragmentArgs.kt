/*
 * Rebuilds this screen's navigation arguments from a Bundle. Both keys must be present, and
 * firstName must be non-null while flow may be null.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OnboardingFindStoreFragmentArgs(
    val flow: String?,
    val firstName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFindStoreFragmentArgs {
            val __firstName : String?
            val __flow : String?
            bundle.setClassLoader(OnboardingFindStoreFragmentArgs::class.java.classLoader)
            // The key is required even though its value may be null. A Bundle mapping "flow" to
            // null gives flow = null, while a Bundle without the key throws.
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // firstName must be both present and non-null. Either failure throws
            // IllegalArgumentException before the object is built.
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return OnboardingFindStoreFragmentArgs(__flow, __firstName)
        }
    }
}
