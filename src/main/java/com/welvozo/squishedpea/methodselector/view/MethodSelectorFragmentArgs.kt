/*
 * Rebuilds the method selector screen's navigation arguments from a Bundle. fromBundle reads each
 * key in turn, uses a default when the key is absent, and throws when the key is present but holds
 * null. It then packs the values into the data class.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MethodSelectorFragmentArgs(
        @JvmField val fromScreen: String,
        @JvmField val sfmlUrl: String,
        @JvmField val publicationId: String,
        @JvmField val validTo: String,
        @JvmField val validFrom: String,
        @JvmField val switchToServiceType: String,
        @JvmField val isTryPickupOrDelivery: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MethodSelectorFragmentArgs {
            // The bundle's class loader is set before any read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.setClassLoader(MethodSelectorFragmentArgs::class.java.classLoader)
            // A missing from_screen becomes "none". A present key with a null value throws, so a
            // missing key and an explicit null are treated differently.
            val fromScreen = if (bundle.containsKey("from_screen")) {
                bundle.getString("from_screen")
                    ?: throw IllegalArgumentException("Argument \"from_screen\" is marked as non-null but was passed a null value.")
            } else {
                "none"
            }
            // The remaining strings default to empty when missing. UpdateNavigationAction treats
            // an empty sfmlUrl or publicationId as a signal to load home.
            val sfmlUrl = if (bundle.containsKey("sfmlUrl")) {
                bundle.getString("sfmlUrl")
                    ?: throw IllegalArgumentException("Argument \"sfmlUrl\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val publicationId = if (bundle.containsKey("publicationId")) {
                bundle.getString("publicationId")
                    ?: throw IllegalArgumentException("Argument \"publicationId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val validTo = if (bundle.containsKey("validTo")) {
                bundle.getString("validTo")
                    ?: throw IllegalArgumentException("Argument \"validTo\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val validFrom = if (bundle.containsKey("validFrom")) {
                bundle.getString("validFrom")
                    ?: throw IllegalArgumentException("Argument \"validFrom\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val switchToServiceType = if (bundle.containsKey("switch_to_service_type")) {
                bundle.getString("switch_to_service_type")
                    ?: throw IllegalArgumentException("Argument \"switch_to_service_type\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The flag is false unless the key exists and holds true.
            return MethodSelectorFragmentArgs(fromScreen, sfmlUrl, publicationId, validTo, validFrom, switchToServiceType, bundle.containsKey("isTryPickupOrDelivery") && bundle.getBoolean("isTryPickupOrDelivery"))
        }

    }
}
