package com.welvozo.squishedpea.utils.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Ends a tooltip's fade-out: the tooltip is hidden, and its alpha is restored so that the next
 * showTooltip shows it again.
 */
class ShowTooltipListener(private val tooltip: ConstraintLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        tooltip.animate().setListener(null)
        tooltip.visibility = View.GONE
        tooltip.alpha = 1f
    }
}
