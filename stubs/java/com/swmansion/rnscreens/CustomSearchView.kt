// Stand-in for the React Native screens library (not served): the header's search view, with its
// close listener (x1) and the back-press override (z1) that is active while the search is open.
package com.swmansion.rnscreens

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView

class CustomSearchView(context: Context) : SearchView(context) {
    var x1: OnCloseListener? = null
    val z1 = BackPressOverrider(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isIconified = true
        }
    })

    /** b is the back-press callback; c tells whether it is added; h() takes it away. */
    class BackPressOverrider(val callback: OnBackPressedCallback) {
        var c = false
        val b = Remover(callback)
    }

    class Remover(private val callback: OnBackPressedCallback) {
        fun h() = callback.remove()
    }
}
