/*
 * Holds the three navigation arguments of the web view screen and rebuilds them from a Bundle.
 * Each key is read on its own: an absent key falls back to a default, while a string key that is
 * present but null throws IllegalArgumentException.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GlobalWebViewFragmentArgs(
    val linkOrPath: String,
    val title: String,
    val fullscreen: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalWebViewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = GlobalWebViewFragmentArgs::class.java.classLoader
            val __linkOrPath : String
            if (bundle.containsKey("linkOrPath")) {
                __linkOrPath = bundle.getString("linkOrPath")
                    ?: throw IllegalArgumentException("Argument \"linkOrPath\" is marked as non-null but was passed a null value.")
            } else {
                __linkOrPath = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __fullscreen : Boolean
            // An absent fullscreen flag means the screen is not shown full screen.
            if (bundle.containsKey("fullscreen")) {
                __fullscreen = bundle.getBoolean("fullscreen")
            } else {
                __fullscreen = false
            }
            return GlobalWebViewFragmentArgs(__linkOrPath, __title, __fullscreen)
        }
    }
}
