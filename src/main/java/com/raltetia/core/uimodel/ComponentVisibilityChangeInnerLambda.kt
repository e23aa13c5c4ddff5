package com.raltetia.core.uimodel

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.jvm.internal.Ref

/**
 * The inner callback of the [componentVisibilityChange] modifier. It fires every time the
 * target's layout coordinates are updated. We compute the visible fraction of the target's bounds
 * against the display frame of the host window, compare it with the current threshold-crossing
 * state, and report the index together with the new state when the threshold flips.
 */
internal class ComponentVisibilityChangeInnerLambda(
    private val view: View,
    private val visibilityRef: Ref.BooleanRef,
    private val onVisibilityChanged: (Int, Boolean) -> Unit,
    private val index: Int,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // A detached view or layout node counts as 0% visible, so a component that was visible
        // reports hidden when it is detached.
        val visibilityPercent = if (!view.isAttachedToWindow || !layoutCoordinates.isAttached) {
            0f
        } else {
            val componentPixelArea =
                (layoutCoordinates.size.height * layoutCoordinates.size.width).toFloat()

            // A zero-area component is treated as not visible, which also avoids dividing by zero
            // below.
            if (componentPixelArea == 0f) {
                0f
            } else {
                val outRect = Rect()
                view.getWindowVisibleDisplayFrame(outRect)

                val boundsRect = layoutCoordinates.boundsInWindow()
                val intersection =
                    outRect.toComposeRect().intersect(boundsRect)
                // No overlap with the visible display frame means nothing is on screen.
                if (intersection.width <= 0f || intersection.height <= 0f) {
                    0f
                } else {
                    // For example, a 100x200 component with a 100x50 overlap gives 0.25, below the
                    // threshold.
                    intersection.width * intersection.height / componentPixelArea
                }
            }
        }

        // Exactly half visible counts as visible.
        val visibleForValue = visibilityPercent >= 0.5f

        // The callback fires only when the state flips. The ref starts at false, so the first
        // report is always a change to visible.
        if (visibleForValue != visibilityRef.element) {
            visibilityRef.element = visibleForValue
            onVisibilityChanged(index, visibilityRef.element)
        }
    }
}
