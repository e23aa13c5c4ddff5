/*
 * Draws the component's content, then a dashed rounded-rectangle outline over the full draw size,
 * using a pixel stroke width and corner radius supplied by the caller.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DashedBorderContentLambda(
    private val color: Color,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(it: ContentDrawScope) {
        // Content is drawn first so the border is painted on top of it.
        it.drawContent()
        // Dashes and gaps are each 10 px long, starting with no phase offset.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        val stroke = Stroke(
            width = strokeWidth,
            pathEffect = pathEffect,
        )

        it.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = stroke,
        )
    }
}
