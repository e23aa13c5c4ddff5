/*
 * Draws a colored, optionally blurred shadow in a Compose draw scope by painting one rectangle
 * through the underlying Android paint. The rectangle is the scope's bounds grown by spread on
 * every side and shifted by the offsets. It is then clipped back to the scope's own bounds.
 */
package com.raltetia.core.uimodel

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ColoredShadowLambda(
    private val spread: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
    private val color: Color,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        scope.drawIntoCanvas { canvas ->
            val paint = Paint()
            // Color and mask filter are set on the Android paint that the Compose Paint wraps, and
            // the Compose Paint is what draws.
            val frameworkPaint = paint.asFrameworkPaint()
            val spreadPx = scope.run { spread.toPx() }

            // With spread 4 px, offsetX 2 px and a 100 px wide scope, left = -4 + 2 = -2 and right
            // = 100 + 4 + 2 = 106.
            val left = (0f - spreadPx) + scope.run { offsetX.toPx() }
            val top = (0f - spreadPx) + scope.run { offsetY.toPx() }
            val right = scope.size.width + spreadPx + scope.run { offsetX.toPx() }
            val bottom = scope.size.height + spreadPx + scope.run { offsetY.toPx() }

            frameworkPaint.color = color.toArgb()
            // The blur filter is attached only for a nonzero radius, so a zero radius leaves sharp
            // rectangle edges.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    (BlurMaskFilter(
                        scope.run { blurRadius.toPx() },
                        BlurMaskFilter.Blur.NORMAL
                    ))
            }
            // Only the part of the grown rectangle that falls inside the component's own bounds is
            // painted.
            scope.clipRect(
                0f,
                0f,
                scope.size.width,
                scope.size.height
            ) {
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
