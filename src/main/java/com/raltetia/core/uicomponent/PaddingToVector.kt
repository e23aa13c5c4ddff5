/*
 * Flattens padding into a four-float animation vector in start, top, end, bottom order, taking
 * each side's Dp as its raw value.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

// Missing padding is animated as zero on every side.
internal object PaddingToVector : (PaddingValues?) -> AnimationVector4D {
    override fun invoke(p1: PaddingValues?): AnimationVector4D {
        // Start and end resolve for left-to-right layout, so PaddingValues(horizontal = 8.dp,
        // vertical = 4.dp) becomes (8, 4, 8, 4).
        return AnimationVector4D(
            p1?.calculateStartPadding(LayoutDirection.Ltr)?.value ?: 0f,
            p1?.calculateTopPadding()?.value ?: 0f,
            p1?.calculateEndPadding(LayoutDirection.Ltr)?.value ?: 0f,
            p1?.calculateBottomPadding()?.value ?: 0f,
        )
    }
}
