/*
 * Decides once per componentState whether a conditional layout's children should be shown, then
 * wraps each child in AnimatedVisibility using the model's enter and exit transitions. The
 * evaluated condition and the visibility flag are both remembered against componentState, so a new
 * state object re-runs evaluation. LaunchedEffect flips visibility on after composition, which is
 * what lets enter transitions play.
 */
package com.raltetia.core.uicomponent

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.WhenUiModel
import com.raltetia.core.uimodel.clampedDistribution
import com.raltetia.core.uimodel.evaluate

@Composable
public fun WhenComponent(
    uiModel: WhenUiModel,
    index: Int,
    seed: Long,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (RoktEvent) -> Unit,
    @SuppressLint("ComposableLambdaParameterNaming")
    content: @Composable LayoutScope.(UiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the Boolean result of evaluate for the current componentState, with the clamped
    // distribution for this index; it is rebuilt only when componentState changes.
    val info = remember(componentState) {
        mutableStateOf(
            evaluate(
                model = uiModel,
                experimentSeed = seed,
                layoutTagIndex = componentState.index,
                layoutCount = componentState.count,
                distributionPercentage = clampedDistribution(index, componentState.viewableItems),
                darkMode = uiModel.isDarkModeEnabled,
                customStateMap = componentState.customStateMap,
                attributes = componentState.attributes
            )
        )
    }

    // will change to true if there exists an enter transition or exit transition.
    val shouldAnimate = remember(componentState) {
        // Starts visible only when the condition holds and both transitions are None; with any
        // transition it starts false so AnimatedVisibility can animate in. A false condition keeps
        // it false, hiding every child.
        mutableStateOf(
            info.value && uiModel.enterTransitions == EnterTransition.None && uiModel.exitTransitions == ExitTransition.None
        )
    }

    // Keyed on componentState, so this runs after the first frame and again whenever the state
    // changes.
    LaunchedEffect(componentState) {
        // Need to trigger showing the layout again when triggered by state change.
        if (info.value && !shouldAnimate.value) shouldAnimate.value = true
    }

    // Every child gets its own AnimatedVisibility sharing the same visibility flag and
    // transitions, so all children appear or disappear together.
    uiModel.children.forEach { child ->
        AnimatedVisibility(
            visible = shouldAnimate.value,
            enter = uiModel.enterTransitions,
            exit = uiModel.exitTransitions,
            modifier = modifier
        ) {
            // The child is rendered with the same index, componentState and pseudoState that this
            // component received.
            Component(
                child,
                index,
                component = componentState,
                pseudoState = pseudoState,
                onEventSent = onEventSent,
                content = content,
                modifier = modifier
            )
        }
    }
}
