/*
 * Holds two navigation flags for the save screen and rebuilds them from a Bundle, where each
 * absent key reads as false. Equality and hashing use both flags.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Equality and hash code depend on both flags; the text form shows only showBottomSheet.
 */
class SaveFragmentArgs(val showBottomSheet: Boolean, val directToShopAllSales: Boolean = false) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveFragmentArgs) return false
        return showBottomSheet == other.showBottomSheet && directToShopAllSales == other.directToShopAllSales
    }
    override fun hashCode(): Int {
        // Uses the JVM Boolean hash codes 1231 for true and 1237 for false, so
        // showBottomSheet=true and directToShopAllSales=false give 31 * 1231 + 1237 = 39398, while
        // the swapped pair gives a different value.
        return 31 * showBottomSheet.hashCode() + directToShopAllSales.hashCode()
        }
    override fun toString(): String {
        return "SaveFragmentArgs(showBottomSheet=$showBottomSheet)"
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveFragmentArgs {
            // The class loader is set on the bundle before any key is read from it.
            bundle.classLoader = SaveFragmentArgs::class.java.classLoader
            // A missing "showBottomSheet" key yields false; a present key yields its stored
            // boolean.
            val showBottomSheet: Boolean = if (bundle.containsKey("showBottomSheet")) {
                bundle.getBoolean("showBottomSheet")
            } else {
                false
            }
            // A missing "directToShopAllSales" key gives false as well.
            val directToShopAllSales: Boolean = bundle.getBoolean("directToShopAllSales", false)
            return SaveFragmentArgs(showBottomSheet, directToShopAllSales)
        }
    }
    }
