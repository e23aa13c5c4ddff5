/*
 * Builds the composed modifier that reports when a component crosses the visibility threshold by
 * adding a global-position callback to the caller's modifier. It reads the host view from
 * LocalView. It keeps a remembered boolean ref inside a replaceable group, so each new layout is
 * compared against the last reported state.
 */
package com.raltetia.core.uimodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.internal.Ref

internal class ComponentVisibilityChangeLambda(
    private val index: Int,
    private val onVisibilityChanged: (Int, Boolean) -> Unit,
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        inputModifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        composer.startReplaceableGroup(-239984126)
        val view = composer.consume(LocalView)
        // The ref is remembered across recompositions, so tracking keeps its last visibility state.
        val visibilityDelegate = composer.rememberedValue() as? Ref.BooleanRef
            ?: Ref.BooleanRef().also { composer.updateRememberedValue(it) }
        // A new inner callback is created on each invocation but shares the remembered ref, so a
        // state is reported only when it differs from the stored one.
        val newModifier = inputModifier.onGloballyPositioned(
            ComponentVisibilityChangeInnerLambda(view, visibilityDelegate, onVisibilityChanged, index),
        )
        composer.endReplaceableGroup()
        return newModifier
    }
}
