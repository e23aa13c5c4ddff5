/*
 * Returns a PaddingValues tween of the stored length; the segment is typed to PaddingValues,
 * restricting it to padding transitions, though neither of its states is examined.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues

internal class PaddingSpec(
    val durationMillis: Int,
) : Function1<Segment<PaddingValues>, TweenSpec<*>> {
    override fun invoke(p1: Segment<PaddingValues>): TweenSpec<*> {
        return tween<PaddingValues>(durationMillis = durationMillis)
    }
}
