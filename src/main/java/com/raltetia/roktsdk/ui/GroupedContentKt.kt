@file:JvmName("GroupedContentKt")

package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.WidgetUiModel
import com.raltetia.core.uimodel.clampedDistribution

/**
 * A grouped distribution as the sheet and overlay draw it (the SDK's `GroupedKt` draws it through the
 * marketing feature's routes, which this build lacks): the offers of the page that holds the component
 * state's index, as many as the breakpoint's viewable items, top to bottom. An answer moves on to the next
 * offer only when one offer shows at a time; when the view model moves to another page, the page on show
 * fades out and the next in, as its transition says.
 */
@Composable
internal fun Grouped(
    uiModel: GroupedUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val offerLimit = clampedDistribution(breakpointIndex, uiModel.viewableItems)
    val pageStart = componentState.index - componentState.index % offerLimit
    var pageShown by remember { mutableIntStateOf(pageStart) }
    val transition = uiModel.transitionUiModel
    val fades = transition.enterAnimationType == AnimationType.FadeInOutWithTween &&
        transition.exitAnimationType == AnimationType.FadeInOutWithTween
    val hiding = fades && pageShown != pageStart
    val alpha by animateFloatAsState(
        targetValue = if (hiding) 0f else 1f,
        animationSpec = tween(
            durationMillis = if (hiding) transition.exitDuration else transition.enterDuration,
            easing = FastOutSlowInEasing
        ),
        label = "grouped",
        finishedListener = { if (it == 0f) pageShown = pageStart }
    )
    if (!fades) {
        LaunchedEffect(pageStart) { pageShown = pageStart }
    }
    val offers = uiModel.children.drop(pageShown).take(offerLimit).filterIsInstance<WidgetUiModel>()
    val onOfferEvent: (BaseContract.Event) -> Unit = { event ->
        onEventSent(if (event is BaseContract.Event.ResponseButtonSelected) event.withMoveToNextOffer(offerLimit == 1) else event)
    }
    Box(
        modifier.graphicsLayer(alpha = alpha),
        contentAlignment = uiModel.contentAlignments.getOrNull(breakpointIndex)?.defaultValue
            ?: uiModel.contentAlignments.firstOrNull()?.defaultValue ?: Alignment.TopStart
    ) {
        Column {
            offers.forEach { WidgetComponent(it, componentState, onOfferEvent, { _, _ -> }) }
        }
    }
}
