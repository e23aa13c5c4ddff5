/*
 * Returns a DpOffset tween of the stored length; the segment is typed to DpOffset, so only an
 * offset transition can use it, yet its states go unread.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.DpOffset

internal class OffsetSpec(
    val durationMillis: Int,
) : Function1<Segment<DpOffset>, TweenSpec<*>> {
    override fun invoke(p1: Segment<DpOffset>): TweenSpec<*> {
        return tween<DpOffset>(durationMillis = durationMillis)
    }
}
