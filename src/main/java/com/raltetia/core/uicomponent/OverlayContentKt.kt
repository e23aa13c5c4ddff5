@file:JvmName("OverlayContentKt")

package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.OverflowUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.WidgetUiModel

/**
 * The overlay as its screen draws it, over the whole of its window: the backdrop and, at the overlay's
 * alignment, its children top to bottom on its background, no wider than the window; a distribution is
 * drawn by [renderDistribution], which knows the offer on show. A tap on the backdrop closes the overlay
 * when the backdrop may close it: [onOverlayClosed] runs before the dismissal is sent.
 */
@Composable
internal fun OverlayComponent(
    uiModel: OverlayUiModel,
    windowSize: DpSize,
    state: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    breakpoint: Int,
    onOverlayClosed: () -> Unit,
    renderDistribution: @Composable (DistributionUiModel, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize()
                .background(uiModel.backDropBackgroundColor, shape = RectangleShape)
                .clickable(
                    enabled = uiModel.allowBackdropToClose,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onOverlayClosed()
                    onEventSent(BaseContract.Event.DismissSelection)
                }
        )
        // Past the last breakpoint the overlay names, its last one holds.
        val overflow = uiModel.overflow.getOrNull(breakpoint) ?: uiModel.overflow.lastOrNull()
        Column(
            modifier
                .align(uiModel.overlayAlignment)
                .then(if (windowSize.width > 0.dp) Modifier.widthIn(max = windowSize.width) else Modifier)
                .background(uiModel.backgroundColor ?: Color.Transparent, shape = RectangleShape)
                // A tap on the overlay itself does not reach the backdrop beneath.
                .pointerInput(Unit) { }
                .then(if (overflow?.overflow == OverflowUiModel.Scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(16.dp)
        ) {
            uiModel.children.forEach { child ->
                WidgetComponent(child as WidgetUiModel, state, onEventSent, renderDistribution)
            }
        }
    }
}
