/*
 * Produces the composed modifier for a dashed border. It converts the stroke width and corner
 * radius from dp to pixels with the current density, then appends a drawWithCache modifier. The
 * draw lambda is remembered in a nested replaceable group, so recompositions reuse the same
 * instance unless the pixel values or the color change.
 */
package com.raltetia.core.uimodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

internal class DashedBorderLambda(
    private val color: Color,
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        inputModifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        composer.startReplaceableGroup(-1945369590)
        val density = composer.consume(LocalDensity)
        // At density 2, a 1.dp stroke becomes 2 px and an 8.dp radius becomes 16 px.
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadius.toPx() }

        // The draw lambda is remembered and only rebuilt when one of its inputs changes
        composer.startReplaceableGroup(1618982084)
        // The non-short-circuit or makes all three changed calls run on every composition, which
        // keeps the composer's slots in the same order each time.
        val inputsChanged = composer.changed(strokeWidthPx as Any?) or
            composer.changed(cornerRadiusPx as Any?) or
            composer.changed(color)
        var drawLambda = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered in this slot yet, as on the first
        // composition.
        if (inputsChanged || drawLambda === Composer.Empty) {
            drawLambda = DashedBorderDrawLambda(
                color = color,
                strokeWidth = strokeWidthPx,
                cornerRadius = cornerRadiusPx,
            )
            composer.updateRememberedValue(drawLambda)
        }
        composer.endReplaceableGroup()

        // The cast holds because this slot only ever stores a DashedBorderDrawLambda.
        val newModifier = inputModifier.then(
            Modifier.drawWithCache(drawLambda as DashedBorderDrawLambda),
        )
        composer.endReplaceableGroup()
        return newModifier
    }
}
