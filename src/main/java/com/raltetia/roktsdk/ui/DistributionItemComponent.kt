package com.raltetia.roktsdk.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.WidgetComponent
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.WidgetUiModel

/**
 * The offer on show in a placement's distribution: the layout of the slot at the component state's index
 * (none past the last offer); a carousel's offers are its pages, a one-by-one
 * distribution fades from one offer to the next.
 */
@Composable
internal fun DistributionComponent(
    item: DistributionUiModel,
    breakpoint: Int,
    distributionState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (item is CarouselUiModel) {
        return Carousel(item, breakpoint, distributionState, componentState, onEventSent, modifier)
    }
    if (item is OneByOneUiModel) {
        return OneByOne(item, breakpoint, distributionState, componentState, onEventSent, modifier)
    }
    val slot = (item as? WidgetUiModel.Distribution)?.slots?.getOrNull(componentState.index) ?: return
    Column(modifier) {
        slot.forEach { node ->
            WidgetComponent(node, componentState, onEventSent, { inner, innerModifier ->
                DistributionComponent(inner, breakpoint, distributionState, componentState, onEventSent, innerModifier)
            })
        }
    }
}
