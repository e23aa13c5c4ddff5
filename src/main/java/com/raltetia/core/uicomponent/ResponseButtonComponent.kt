/*
 * Renders a response button through ButtonComponent, and its action reports the model's response
 * option and open target as a ResponseButtonSelected event.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ResponseButtonUiModel

@Composable
internal fun ResponseButtonComponent(
    uiModel: ResponseButtonUiModel,
    key: Long,
    index: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no response option, nothing is composed at all.
    if (uiModel.responseOption != null) {
        ButtonComponent(uiModel, key, index, componentState, onEventSent, {
            // The option is read again inside the action, so if it is null then, no event is sent.
            uiModel.responseOption?.let {
                onEventSent(BaseContract.Event.ResponseButtonSelected(it, uiModel.openTarget, false))
            }
        }, modifier)
    }
}
