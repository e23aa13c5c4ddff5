// Stand-in for the React Native screens library (not served): a screen's fragment. n() reports a
// lifecycle event of the screen to React Native, p() its transition progress; both are kept in order.
package com.swmansion.rnscreens

import androidx.fragment.app.Fragment

open class ScreenFragment : Fragment() {
    enum class ScreenLifecycleEvent { Appear, WillAppear, Disappear, WillDisappear }

    val sentEvents = mutableListOf<ScreenLifecycleEvent>()
    var transitionProgress = 0f
        private set

    fun n(event: ScreenLifecycleEvent, fragment: ScreenFragment) {
        fragment.sentEvents += event
    }

    fun p(progress: Float, closing: Boolean) {
        transitionProgress = if (closing) 1f - progress else progress
    }
}
