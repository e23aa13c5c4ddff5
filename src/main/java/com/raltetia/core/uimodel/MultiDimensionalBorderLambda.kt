/*
 * Produces the composed modifier for a per-side border. It converts each width and the inset to
 * pixels with the current density, picks a dash effect for the dashed style, and appends a
 * drawWithCache modifier. Nothing is remembered, so each composition builds a new cache callback.
 */
package com.raltetia.core.uimodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

internal class MultiDimensionalBorderLambda(
    private val widths: List<Number>,
    private val borderStyle: BorderStyleUiModel,
    private val inset: Float,
    private val color: Color,
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        inputModifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        composer.startReplaceableGroup(8667531)
        val density = composer.consume(LocalDensity)
        val widthPxList = widths.map {
            density.run {
                // Each Number is read as a Float dp value, so at density 2 a width of 1.5 becomes
                // 3 px.
                it.toFloat().dp.value.dp.toPx()
            }
        }
        val insetPx = density.run {
            // The inset is converted the same way and later serves as the corner radius of each
            // arc.
            inset.dp.value.dp.toPx()
        }

        // Only the Dashed style gets a path effect, with dashes and gaps of 10 px each; every
        // other style draws solid strokes.
        val pathEffect = if (borderStyle == BorderStyleUiModel.Dashed) {
            PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), 0f)
        } else {
            null
        }
        val newModifier = inputModifier.then(
            Modifier.drawWithCache(
                MultiDimensionalBorderCacheLambda(
                    widths = widthPxList,
                    color = color,
                    inset = insetPx,
                    pathEffect = pathEffect,
                ),
            ),
        )
        composer.endReplaceableGroup()
        return newModifier
    }
}
