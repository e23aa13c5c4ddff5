/*
 * Renders a progress-control button through ButtonComponent, passing on key, index, state and
 * modifier, with an action that turns the model's direction into a navigation event for
 * onEventSent.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ProgressControlUiModel
import com.raltetia.core.uimodel.ProgressionDirectionUiModel

@Composable
internal fun ProgressControlButtonComponent(
    uiModel: ProgressControlUiModel,
    key: Long,
    index: Int,
    componentState: ComponentState,
    modifier: Modifier = Modifier,
    onEventSent: (BaseContract.Event) -> Unit
) {
    ButtonComponent(uiModel, key, index, componentState, onEventSent, {
        if (uiModel.direction == ProgressionDirectionUiModel.Backward) {
            onEventSent(BaseContract.Event.NavigateToPreviousOffers(index))
        } else {
            // Any direction other than Backward lands here, so forward is the default; this button
            // always passes null as the second argument.
            onEventSent(BaseContract.Event.NavigateToNextOffers(index, null))
        }
    }, modifier)
}
