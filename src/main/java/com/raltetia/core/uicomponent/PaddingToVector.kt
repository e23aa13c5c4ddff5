package com.raltetia.core.uicomponent

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.PaddingValues

// Missing padding is animated as zero on every side.
internal object PaddingToVector : (PaddingValues?) -> AnimationVector4D {
    override fun invoke(p1: PaddingValues?): AnimationVector4D {
        // Null input gives AnimationVector4D(0, 0, 0, 0), which VectorToPadding turns back into
        // null.
        return AnimationVector4D(
            p1?.d()?.value ?: 0f,
            p1?.d()?.value ?: 0f,
            p1?.d()?.value ?: 0f,
            p1?.d()?.value ?: 0f,
        )
    }
}
