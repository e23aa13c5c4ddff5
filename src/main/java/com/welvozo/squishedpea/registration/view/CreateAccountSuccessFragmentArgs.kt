/*
 * Holds the two navigation arguments for the success screen and rebuilds them from a Bundle. When
 * a key is missing, its value is the literal string "null". When a key is present but maps to
 * null, an exception is thrown.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAccountSuccessFragmentArgs(
    val flow: String = "null",
    val firstName: String = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountSuccessFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.setClassLoader(CreateAccountSuccessFragmentArgs::class.java.classLoader)
            // Declared nullable because Bundle.getString can return null; the check below
            // guarantees a non-null value before construction.
            val __flow : String?
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
                // A key stored with a null value is rejected rather than replaced by the default.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same literal default as the constructor parameter, so a bundle with neither key
                // equals CreateAccountSuccessFragmentArgs().
                __flow = "null"
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __firstName = "null"
            }
            // Both values are non-null strings here, whether they came from the bundle or from the
            // default.
            return CreateAccountSuccessFragmentArgs(__flow, __firstName)
        }
    }
}
