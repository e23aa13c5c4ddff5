// Stand-in for the React Native screens library (not served): a view that holds screens; g() lays
// its children out again once React Native has finished a batch of changes.
package com.swmansion.rnscreens

import android.content.Context
import android.view.ViewGroup

open class ScreenContainer<T>(context: Context) : ViewGroup(context) {
    var layoutPasses = 0
        private set

    fun g() {
        layoutPasses++
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}
