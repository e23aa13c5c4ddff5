/*
 * Rebuilds padding from a four-float vector, reading v1 to v4 as start, top, end, bottom in dp,
 * the order PaddingToVector writes.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

// An all-zero vector maps back to no padding at all.
internal object VectorToPadding : (AnimationVector4D) -> PaddingValues? {
    override fun invoke(p1: AnimationVector4D): PaddingValues? {
        // The test is exact float equality, so a component of 0.01 still yields a PaddingValues.
        return if (p1.v1.dp == 0.dp && p1.v2.dp == 0.dp && p1.v3.dp == 0.dp && p1.v4.dp == 0.dp) null
        else PaddingValues(p1.v1.dp, p1.v2.dp, p1.v3.dp, p1.v4.dp)
    }
}
