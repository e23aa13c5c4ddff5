package com.raltetia.core.model.layout

/**
 * How a distribution passes from one offer to the next.
 */
sealed interface TransitionModel {
    /**
     * The offer on show fades out and the next fades in, over [duration] milliseconds in all.
     */
    data class FadeInOut(val duration: Int) : TransitionModel
}
