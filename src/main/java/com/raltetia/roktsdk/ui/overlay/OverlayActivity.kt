package com.raltetia.roktsdk.ui.overlay

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.currentWindowWidth
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.OverlayComponent
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.utilities.findActivity
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.rememberRoktSdkState

@Composable
fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    var isInteracted by remember { mutableStateOf(false) }
    var isInteractive by remember { mutableStateOf(false) }
    var isClosedByBackdrop by remember { mutableStateOf(false) }
    val sdkState = rememberRoktSdkState(
        currentWindowWidth(LocalContext.current.findActivity()),
        currentBreakpointIndex(LocalContext.current.findActivity(), componentState.items),
        navController = navController
    )

    // Always enabled, so back never falls through to the default handler while shown.
    BackHandler(true) {
        // Skip when the backdrop already closed the overlay, so back doesn't send a second
        // dismiss.
        if (!isClosedByBackdrop) {
            onEventSent(BaseContract.Event.DismissSelection)
        }
    }

    OverlayComponent(
        uiModel = uiModel,
        windowSize = sdkState.windowSize,
        state = componentState,
        onEventSent = onEventSent,
        breakpoint = sdkState.breakpoint,
        onOverlayClosed = { isClosedByBackdrop = true },
        renderDistribution = { item: DistributionUiModel, childModifier: Modifier ->
            DistributionComponent(
                uiModel = item,
                breakpoint = sdkState.breakpoint,
                sdkState = sdkState,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = childModifier
            )
        },
        modifier = modifier
            .pointerInteropFilter {
                // Record the first user interaction without consuming the event
                isInteracted = true
                // Returning false leaves the touch unconsumed, so children still receive it.
                false
            }
            .onGloballyPositioned {
                isInteractive = true
            }
    )

    if (isInteractive) {
        // Keyed on Unit, this runs once while the branch stays composed, though positioning fires
        // repeatedly.
        LaunchedEffect(Unit) {
            onEventSent(BaseContract.Event.PlacementInteractive)
        }
    }

    if (isInteracted) {
        LaunchedEffect(Unit) {
            onEventSent(BaseContract.Event.FirstUserInteraction)
        }
    }
}

/**
 * Yields null for a null bundle, a missing key or a value of another type.
 */
inline fun <reified T : Any> Bundle?.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload exists only from API 33.
        this?.getParcelable(key, T::class.java)
    } else {
        // Older APIs need the untyped overload plus a safe cast.
        @Suppress("DEPRECATION")
        this?.getParcelable<Parcelable>(key) as? T
    }
}
