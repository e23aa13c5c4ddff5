/*
 * Turns the method selection screen's four navigation arguments into a Bundle and back. toBundle
 * writes every key. fromBundle reads a key only when it is present and otherwise uses the same
 * default as the constructor, so a bundle made by toBundle comes back as an equal object.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The method selection screen's arguments. Every argument has a default, so an empty bundle
 * gives the screen's plain opening.
 */
data class MethodSelectorScreenFragmentArgs(
    @JvmField val serviceType: String = "",
    @JvmField val shouldReset: Boolean = false,
    @JvmField val shouldNavigate: Boolean = false,
    @JvmField val isProcessingServiceChange: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceType", this.serviceType)
        result.putBoolean("shouldReset", this.shouldReset)
        result.putBoolean("shouldNavigate", this.shouldNavigate)
        result.putBoolean("isProcessingServiceChange", this.isProcessingServiceChange)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MethodSelectorScreenFragmentArgs {
            bundle.setClassLoader(MethodSelectorScreenFragmentArgs::class.java.classLoader)
            // An absent serviceType becomes "", but a key that is present with a null value throws
            // IllegalArgumentException. For example, a bundle holding only shouldReset=true gives
            // serviceType "", shouldReset true and the other two flags false.
            val serviceType = if (bundle.containsKey("serviceType")) {
                bundle.getString("serviceType")
                    ?: throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // An absent flag stays false, which matches the constructor's default for each
            // boolean.
            val shouldReset = bundle.containsKey("shouldReset") && bundle.getBoolean("shouldReset")
            val shouldNavigate = bundle.containsKey("shouldNavigate") && bundle.getBoolean("shouldNavigate")
            val isProcessingServiceChange =
                bundle.containsKey("isProcessingServiceChange") && bundle.getBoolean("isProcessingServiceChange")
            return MethodSelectorScreenFragmentArgs(serviceType, shouldReset, shouldNavigate, isProcessingServiceChange)
        }
    }
}
