/*
 * Adapts the per-side border to drawWithCache: each cache build gets a draw callback that paints
 * the content and then the four sides and corners with the stored pixel widths, color, corner
 * inset and optional dash effect.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

internal class MultiDimensionalBorderCacheLambda(
    private val widths: List<Float>,
    private val color: Color,
    private val inset: Float,
    private val pathEffect: PathEffect?,
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(it: CacheDrawScope): DrawResult {
        return it.onDrawWithContent(
            MultiDimensionalBorderDrawLambda(
                widths = widths,
                color = color,
                inset = inset,
                pathEffect = pathEffect,
            ),
        )
    }
}
