/*
 * Converts a fade transition from the layout model into animation timings and holds them as a
 * value object. Only the enter duration, exit duration and enter delay come from the constructor.
 * The exit delay and both animation types are fixed, so two instances differ only in those three
 * numbers.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.TransitionModel

class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
) {
    val exitDelay: Int = 0
    val enterAnimationType: AnimationType = AnimationType.FadeInOutWithTween
    /**
     * This reads enterAnimationType, which must stay declared above it; swapping the two lines
     * would read that property before it is initialised and store null.
     */
    val exitAnimationType: AnimationType = enterAnimationType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionUiModel) return false

        if (enterDuration != other.enterDuration) return false
        if (exitDuration != other.exitDuration) return false
        if (enterDelay != other.enterDelay) return false
        if (exitDelay != other.exitDelay) return false
        if (enterAnimationType != other.enterAnimationType) return false
        if (exitAnimationType != other.exitAnimationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enterDuration.hashCode()
        result = 31 * result + exitDuration
        result = 31 * result + enterDelay
        result = 31 * result + exitDelay
        result = 31 * result + enterAnimationType.hashCode()
        result = 31 * result + exitAnimationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitionUiModel(" +
            "enterDuration=$enterDuration, " +
            "exitDuration=$exitDuration, " +
            "enterDelay=$enterDelay, " +
            "exitDelay=$exitDelay, " +
            "enterAnimationType=$enterAnimationType, " +
            "exitAnimationType=$exitAnimationType" +
            ")"
    }
}

/**
 * Gives half the fade's total duration to the enter duration, the exit duration and the enter
 * delay. Int division truncates, so a duration of 301 yields 150 for each value. This when is an
 * expression with no else, so it must stay exhaustive, and any new TransitionModel subtype needs
 * its own branch here.
 */
internal fun TransitionModel.toTransitionUiModel(): TransitionUiModel {
    return when (this) {
        is TransitionModel.FadeInOut -> {
            TransitionUiModel(
                enterDuration = (duration / 2),
                exitDuration = (duration / 2),
                enterDelay = (duration / 2)
            )
        }
    }
}
