/*
 * Renders a distribution UI model by checking its concrete type and handing every argument
 * unchanged to the matching OneByOne, Carousel or Grouped composable, so this function picks the
 * layout but draws nothing itself.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.OneByOneUiModel

/**
 * Must be called from composition; modifier falls back to the empty Modifier when the caller
 * passes none.
 */
@Composable
public fun DistributionComponent(
    uiModel: DistributionUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Branches are tested top to bottom and the first matching is check wins, so a model matching
    // two checks would take the earlier branch.
    when (uiModel) {
        is OneByOneUiModel -> OneByOne(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier,
        )

        is CarouselUiModel -> Carousel(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier,
        )

        is GroupedUiModel -> Grouped(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier,
        )

        // Other distribution types render nothing.
        else -> {
        }
    }
}
