/*
 * Wraps ButtonComponent as a close button. It gives the modifier a "Close" content description and
 * sends BaseContract.Event.CloseSelection through onEventSent on each click.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.CloseButtonUiModel
import com.raltetia.core.uimodel.ComponentState

@Composable
internal fun CloseButtonComponent(
    uiModel: CloseButtonUiModel,
    componentId: Long,
    sliderIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    val accessibilityModifier = modifier
        .semantics {
            contentDescription = "Close"
        }

    // remember keyed on onEventSent keeps the same click lambda until the callback changes.
    // childEnabled true adds the extra semantics property to every child.
    ButtonComponent(
        uiModel = uiModel,
        componentId = componentId,
        sliderIndex = sliderIndex,
        componentState = componentState,
        onEventSent = onEventSent,
        onClicked = remember(onEventSent) { { onEventSent(BaseContract.Event.CloseSelection) } },
        modifier = accessibilityModifier,
        childEnabled = true
    )
}
