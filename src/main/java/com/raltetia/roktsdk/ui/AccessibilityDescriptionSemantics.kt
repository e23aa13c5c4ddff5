/*
 * Sets a carousel's accessibility content description from a reusable semantics lambda, built from
 * the component state's page index, the breakpoint index and the carousel model.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState

internal class AccessibilityDescriptionSemantics(
    private val componentState: ComponentState,
    private val breakpointIndex: Int,
    private val uiModel: CarouselUiModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // componentState.index is read each time the semantics block runs, not when this object is
        // built.
        semanticsPropertyReceiver.contentDescription = getAccessibilityDescription(
            pageIndex = componentState.index,
            breakpointIndex = breakpointIndex,
            uiModel = uiModel,
            componentState = componentState
        )
    }
}
