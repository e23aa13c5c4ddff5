/*
 * Draws one offer of a one-by-one distribution in a box whose alpha carries the fade. offerShown
 * survives recomposition and trails the component state's index. It catches up when the fade-out
 * ends or, when the transition does not fade, in an effect keyed on the index.
 */
@file:JvmName("OneByOneKt")

package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.WidgetComponent
import com.raltetia.core.uimodel.AnimationType
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.WidgetUiModel

/**
 * A one-by-one distribution: the offer at the component state's index (none past the last one). When the
 * view model moves on, the offer on show fades out and the next fades in, as its transition says.
 */
@Composable
internal fun OneByOne(
    uiModel: OneByOneUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at the index of the first composition; after that, only the finished listener or the
    // effect below moves it.
    var offerShown by remember { mutableIntStateOf(componentState.index) }
    val transition = uiModel.transitionUiModel
    val fades = transition.enterAnimationType == AnimationType.FadeInOutWithTween &&
        transition.exitAnimationType == AnimationType.FadeInOutWithTween
    // Example: offerShown is 0 and the index turns 1 with fades on. Alpha animates to 0 over
    // exitDuration, the listener sets offerShown to 1, hiding turns false, and alpha returns to 1
    // over enterDuration.
    val hiding = fades && offerShown != componentState.index
    // The next offer shows once the one on show has faded out.
    val alpha by animateFloatAsState(
        targetValue = if (hiding) 0f else 1f,
        animationSpec = tween(
            durationMillis = if (hiding) transition.exitDuration else transition.enterDuration,
            easing = FastOutSlowInEasing
        ),
        label = "oneByOne",
        finishedListener = { if (it == 0f) offerShown = componentState.index }
    )
    // The fade path needs both enter and exit types to be the tween fade; otherwise alpha stays at
    // 1 and the offer swaps at once.
    if (!fades) {
        LaunchedEffect(componentState.index) { offerShown = componentState.index }
    }
    // An index past the last child, or a child that is not a widget, draws nothing.
    val offer = uiModel.children.getOrNull(offerShown) as? WidgetUiModel ?: return
    Box(
        modifier.graphicsLayer(alpha = alpha),
        contentAlignment = uiModel.contentAlignments.getOrNull(breakpointIndex)?.defaultValue
            ?: uiModel.contentAlignments.firstOrNull()?.defaultValue ?: Alignment.TopStart
    ) {
        // Events pass through unchanged, so a response's own moveToNextOffer decides whether the
        // view model advances.
        WidgetComponent(offer, componentState, onEventSent, { _, _ -> })
    }
}
