/*
 * Adapts the dashed border to drawWithCache: each cache build returns a draw result that renders
 * the content plus the dashed outline with the stored color, width and radius.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class DashedBorderDrawLambda(
    private val color: Color,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(it: CacheDrawScope): DrawResult {
        return it.onDrawWithContent(
            DashedBorderContentLambda(color, strokeWidth, cornerRadius),
        )
    }
}
