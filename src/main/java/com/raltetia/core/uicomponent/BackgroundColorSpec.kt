/*
 * Returns a Color tween of the configured length; the segment passed in is never read, so every
 * background colour change animates identically.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

internal class BackgroundColorSpec(
    val durationMillis: Int,
) : Function1<Segment<*>, TweenSpec<*>> {
    override fun invoke(p1: Segment<*>): TweenSpec<*> {
        return tween<Color>(durationMillis = durationMillis)
    }
}
