/*
 * Rebuilds the detail screen's three string arguments from a navigation bundle. It throws on any
 * argument that is missing or null, so the resulting object holds only non-null values.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All three values travel as strings, the maximum quantity included.
 */
data class BmsmDetailFragmentArgs(
    val bmsmPodGroupId: String,
    val bmsmPodGroupDescription: String,
    val bmsmPodMaxQuantity: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BmsmDetailFragmentArgs {
            // Sets the class loader that the bundle uses when unpacking its contents.
            bundle.setClassLoader(BmsmDetailFragmentArgs::class.java.classLoader)
            val __bmsmPodGroupId : String?
            if (bundle.containsKey("bmsmPodGroupId")) {
                __bmsmPodGroupId = bundle.getString("bmsmPodGroupId")
                if (__bmsmPodGroupId == null) {
                    throw IllegalArgumentException("Argument \"bmsmPodGroupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bmsmPodGroupId\" is missing and does not have an android:defaultValue")
            }
            val __bmsmPodGroupDescription : String?
            if (bundle.containsKey("bmsmPodGroupDescription")) {
                __bmsmPodGroupDescription = bundle.getString("bmsmPodGroupDescription")
                if (__bmsmPodGroupDescription == null) {
                    throw IllegalArgumentException("Argument \"bmsmPodGroupDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bmsmPodGroupDescription\" is missing and does not have an android:defaultValue")
            }
            val __bmsmPodMaxQuantity : String?
            if (bundle.containsKey("bmsmPodMaxQuantity")) {
                __bmsmPodMaxQuantity = bundle.getString("bmsmPodMaxQuantity")
                if (__bmsmPodMaxQuantity == null) {
                    throw IllegalArgumentException("Argument \"bmsmPodMaxQuantity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bmsmPodMaxQuantity\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks pass. When several arguments are bad, the first
            // one in declaration order decides the exception message.
            return BmsmDetailFragmentArgs(__bmsmPodGroupId, __bmsmPodGroupDescription,
                    __bmsmPodMaxQuantity)
        }
    }
}
