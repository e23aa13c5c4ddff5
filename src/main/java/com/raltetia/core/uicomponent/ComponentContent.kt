/*
 * Holds every argument of one Component call, including its changed and default flags, so the same
 * call can be run again later with whatever composer arrives as p1. Nothing is recomputed: each
 * invoke hands the stored values straight back to Component.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.UiModel

// Restarts the Component composable with the captured arguments on recomposition.
internal class ComponentContent(
    private val model: UiModel,
    private val index: Int,
    private val componentState: ComponentState,
    private val modifier: Modifier,
    private val color: Long,
    private val pseudoState: PseudoState,
    private val content: (UiModel.Slot, Dp?, Modifier, Color) -> Unit,
    private val onEvent: (Event) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Component(
            model, index, componentState, modifier, color, pseudoState, content, onEvent,
            p1,
            updateChangedFlags(changed or 1), defaultFlags,
        )
    }
}
