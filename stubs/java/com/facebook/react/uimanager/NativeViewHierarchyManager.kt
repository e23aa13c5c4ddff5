// Stand-in (React Native is not served): the native views of the React Native screens, by their tag.
package com.facebook.react.uimanager

import android.view.View

class NativeViewHierarchyManager {
    private val views = mutableMapOf<Int, View>()

    fun addView(tag: Int, view: View) {
        views[tag] = view
    }

    fun resolveView(tag: Int): View? = views[tag]
}
