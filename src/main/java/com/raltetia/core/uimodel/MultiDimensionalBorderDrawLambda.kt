/*
 * Paints a border on top of the component's content in which each of the four sides may have its
 * own pixel width. Each side is a straight line pulled inward by half its width so the stroke lies
 * inside the bounds. The straight parts stop inset short of each corner, where a quarter arc fills
 * the gap. Drawing runs clockwise from the top edge, and the widths list needs at least four
 * entries for the indexing to succeed.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

// Draws each side as a line and each corner as an arc; widths are ordered top, right, bottom, left
internal class MultiDimensionalBorderDrawLambda(
    private val widths: List<Float>,
    private val color: Color,
    private val inset: Float,
    private val pathEffect: PathEffect?,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so every border stroke lands on top of it.
        scope.drawContent()

        val width = scope.size.width
        val height = scope.size.height

        // Half of a stroke lies on each side of its path, so offsetting by width / 2 keeps the
        // stroke inside the area; a top width of 4 puts the top line at y = 2.
        val divisor = 2f

        // A side with width 0 is drawn transparent rather than skipped, because a 0 px stroke on
        // an Android paint renders as a hairline in the given color. With inset 8, width 100 and
        // both side widths 2, the top line runs from x = 9 to x = 91.
        scope.drawLine(
            color = if (widths[0] > 0.0f) {
                color
            } else {
                Color.Transparent
            },
            start = Offset(x = inset + widths[3] / divisor, y = widths[0] / divisor),
            end = Offset(x = width - inset - widths[1] / divisor, y = widths[0] / divisor),
            strokeWidth = widths[0],
            pathEffect = pathEffect,
        )
        // The arc's bounding box is an inset*2 square, so inset acts as the corner radius. A corner
        // arc's stroke is the thinner of the two adjoining sides, and it is transparent when that is
        // zero. With inset 8, width 100 and right width 2, this box starts at x = 100 - 16 - 1 =
        // 83.
        scope.drawArc(
            color = if (min(widths[0], widths[1]) > 0.0f) color else Color.Transparent,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(x = width - inset * 2 - widths[1] / divisor, y = widths[0] / divisor),
            size = Size(inset * 2, inset * 2),
            style = Stroke(
                width = min(widths[0], widths[1]),
                pathEffect = pathEffect,
            ),
        )
        // The right side sits at x = width - right / 2 and spans y = inset to height - inset; with
        // height 50 and inset 8 that is y 8 to 42.
        scope.drawLine(
            color = if (widths[1] > 0.0f) {
                color
            } else {
                Color.Transparent
            },
            start = Offset(x = width - widths[1] / divisor, y = inset),
            end = Offset(
                x = width - widths[1] / divisor,
                y = height - inset,
            ),
            strokeWidth = widths[1],
            pathEffect = pathEffect,
        )
        // The sweep from 0 to 90 degrees runs clockwise on screen (y grows downward), from the
        // right edge down to the bottom edge.
        scope.drawArc(
            color = if (min(widths[1], widths[2]) > 0.0f) color else Color.Transparent,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                x = width - inset * 2 - widths[1] / divisor,
                y = height - inset * 2 - widths[2] / divisor,
            ),
            size = Size(inset * 2, inset * 2),
            style = Stroke(
                width = min(widths[1], widths[2]),
                pathEffect = pathEffect,
            ),
        )
        // The bottom line is drawn right to left and covers the same x range as the top line,
        // using the bottom width for its y.
        scope.drawLine(
            color = if (widths[2] > 0.0f) {
                color
            } else {
                Color.Transparent
            },
            start = Offset(x = width - inset - widths[1] / divisor, y = height - widths[2] / divisor),
            end = Offset(x = inset + widths[3] / divisor, y = height - widths[2] / divisor),
            strokeWidth = widths[2],
            pathEffect = pathEffect,
        )
        // The bottom-left arc sweeps from 90 to 180 degrees, bottom edge to left edge, and its box
        // starts at x = left / 2.
        scope.drawArc(
            color = if (min(widths[2], widths[3]) > 0.0f) color else Color.Transparent,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(x = widths[3] / divisor, y = height - inset * 2 - widths[2] / divisor),
            size = Size(inset * 2, inset * 2),
            style = Stroke(
                width = min(widths[2], widths[3]),
                pathEffect = pathEffect,
            ),
        )
        // The left side runs bottom to top at x = left / 2, continuing the clockwise pass.
        scope.drawLine(
            color = if (widths[3] > 0f) {
                color
            } else {
                Color.Transparent
            },
            start = Offset(x = widths[3] / divisor, y = height - inset),
            end = Offset(x = widths[3] / divisor, y = inset),
            strokeWidth = widths[3],
            pathEffect = pathEffect,
        )
        // The top-left arc, 180 to 270 degrees, closes the outline where the top line starts; its
        // box begins at (left / 2, top / 2).
        scope.drawArc(
            color = if (min(widths[3], widths[0]) > 0.0f) color else Color.Transparent,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(x = widths[3] / divisor, y = widths[0] / divisor),
            size = Size(inset * 2, inset * 2),
            style = Stroke(
                width = min(widths[3], widths[0]),
                pathEffect = pathEffect,
            ),
        )
    }
}
