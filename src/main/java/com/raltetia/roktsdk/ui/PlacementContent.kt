/*
 * Renders a placement from a successful SDK view state and reports its lifecycle to RoktViewModel.
 * The remembered UI model and the component state go to RoktPlacement, whose events are forwarded
 * to setEvent. Local flags, set by layout and by taps, each send a one-time event. When the
 * bounding-box feature is on, a delayed check may also report bounding-box warnings.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.ui.BoundingBoxWarningType
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.views.isEffectivelyVisible
import com.raltetia.roktsdk.ui.views.isLayoutMisSized
import com.raltetia.roktsdk.ui.views.isViewCutOff
import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PlacementContent(
    navController: NavHostController,
    viewState: State<BaseViewState<RoktSdkContract.SdkViewState>>,
    viewModel: RoktViewModel,
    closePlacement: MutableState<Boolean>,
) {
    // Callers must compose this only while the state is Success, because any other state makes
    // this cast throw.
    val sdkSuccessState = (viewState.value as BaseViewState.Success<RoktSdkContract.SdkViewState>).model

    // Keyed on the UI model's hash code so it is only re-remembered when that changes.
    val model = remember(sdkSuccessState.uiModel.hashCode()) {
        sdkSuccessState.uiModel
    }

    val isInteracted = remember { mutableStateOf(false) }
    val isInteractive = remember { mutableStateOf(false) }

    // Keyed on Unit, so placementInit runs once while this composable stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.placementInit() }

    val view = LocalView.current
    val roktSdkConfig = Rokt.roktImplementation.appProvider.roktSdkConfig

    if (roktSdkConfig.isFeatureEnabled("mobile-sdk-use-bounding-box")) {
        // After a one-second delay the three checks run independently, so one pass can send zero
        // to three warnings.
        LaunchedEffect(Unit) {
            delay(1000)
            if (view.isViewCutOff()) {
                viewModel.setEvent(BaseContract.Event.BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_CUTOFF))
            }
            if (!view.isEffectivelyVisible()) {
                viewModel.setEvent(BaseContract.Event.BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_HIDDEN))
            }
            if (view.isLayoutMisSized()) {
                viewModel.setEvent(BaseContract.Event.BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_MISSIZED))
            }
        }
    }

    // The first global positioning marks the placement interactive, and a tap marks it interacted;
    // neither flag is ever reset here.
    val modifier = Modifier.pointerInput(Unit) { interceptTap { isInteracted.value = true } }
        .semantics { testTagsAsResourceId = false }
        .onGloballyPositioned { isInteractive.value = true }

    RoktPlacement(
        uiModel = model,
        componentState = sdkSuccessState.componentState,
        closePlacement = closePlacement.value,
        navController = navController,
        modifier = modifier,
    ) { event -> viewModel.setEvent(event) }

    // Once the flag is true, this effect enters composition and runs once, so the event fires only
    // a single time while the composable stays in composition.
    if (isInteractive.value) {
        LaunchedEffect(Unit) { viewModel.setEvent(BaseContract.Event.PlacementInteractive) }
    }

    if (isInteracted.value) {
        LaunchedEffect(Unit) { viewModel.setEvent(BaseContract.Event.FirstUserInteraction) }
    }
}
