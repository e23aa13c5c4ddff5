/*
 * Returns a Float tween of the stored length for every transition segment, so each change of
 * alignment bias takes the same time.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

internal class AlignmentBiasSpec(
    val durationMillis: Int,
) : Function1<Segment<*>, TweenSpec<*>> {
    override fun invoke(p1: Segment<*>): TweenSpec<*> {
        return tween<Float>(durationMillis = durationMillis)
    }
}
