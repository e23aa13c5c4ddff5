/*
 * Moves a StepView to its target step when an animation ends normally: it sets the animation state
 * to 1 and the current index to the target, then redraws.
 */
package com.welvozo.squishedpea.customviews

import android.animation.Animator

class StepViewAnimatorListener(
    val stepView: StepView,
    val targetIndex: Int
) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(animator: Animator) {
        // A cancelled run skips the update. The flag is reset in onAnimationStart, so a restarted
        // animation can still complete.
        if (cancelled) return
        stepView.animationState = 1
        stepView.currentIndex = targetIndex

        stepView.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO-OP
    }
}
