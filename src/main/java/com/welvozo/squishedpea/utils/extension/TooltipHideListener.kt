/*
 * Sets a view to GONE when the animation it listens to ends, so the hidden view stops taking
 * layout space.
 */
package com.welvozo.squishedpea.utils.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class TooltipHideListener(
    val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
