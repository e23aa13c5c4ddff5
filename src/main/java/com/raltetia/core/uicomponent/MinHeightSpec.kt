/*
 * Gives minimum-height changes a Dp tween of the configured duration, the same for every segment
 * regardless of its start and end states.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

internal class MinHeightSpec(
    val durationMillis: Int,
) : Function1<Segment<*>, TweenSpec<*>> {
    override fun invoke(p1: Segment<*>): TweenSpec<*> {
        return tween<Dp>(durationMillis = durationMillis)
    }
}
