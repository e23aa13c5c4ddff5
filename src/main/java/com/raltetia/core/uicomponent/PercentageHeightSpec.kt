/*
 * Returns a Float tween of the stored duration for every segment, so percentage-height changes all
 * last equally long.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

internal class PercentageHeightSpec(
    val durationMillis: Int,
) : Function1<Segment<*>, TweenSpec<*>> {
    override fun invoke(p1: Segment<*>): TweenSpec<*> {
        return tween<Float>(durationMillis = durationMillis)
    }
}
