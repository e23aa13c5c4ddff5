package com.welvozo.squishedpea.customviews

import android.animation.Animator

/**
 * Attached to a step animation; only a completed run moves the view to targetIndex.
 */
class StepViewAnimatorListener(
    val stepView: StepView,
    val targetIndex: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // NO-OP
    }

    override fun onAnimationEnd(animator: Animator) {
        // Set before invalidate() so the redraw sees the finished state and new index.
        stepView.animationState = 1
        stepView.currentIndex = targetIndex

        stepView.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
        // NO-OP
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO-OP
    }
}
