/*
 * Builds a Float tween whose duration in milliseconds is taken from blurRadius; the transition
 * segment handed in is not consulted.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

internal class BlurRadiusSpec(
    val blurRadius: Int,
) : Function1<Segment<*>, TweenSpec<*>> {
    override fun invoke(p1: Segment<*>): TweenSpec<*> {
        return tween<Float>(durationMillis = blurRadius)
    }
}
