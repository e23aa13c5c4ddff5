/*
 * Draws a bottom sheet's layout tree with Compose. BottomSheetContent stacks the sheet's children
 * and hands each to WidgetComponent. WidgetComponent recurses through rows and columns, draws
 * texts and buttons, and passes any carousel, one-by-one or grouped distribution to the supplied
 * provider. Nothing here holds state: componentState and the callbacks pass down unchanged, and
 * buttons only report the user's choice through onEventSent.
 */
@file:JvmName("BottomSheetContentKt")

package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.WidgetUiModel

/**
 * The sheet's own layout: its children top to bottom on its background; a distribution is drawn by
 * [distributionComponentProvider], which knows the offer on show.
 */
@Composable
internal fun BottomSheetUiModel.BottomSheetContent(
    breakpoint: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionComponentProvider: @Composable (DistributionUiModel, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the colour, transparent when unset, also fills the
    // 16 dp inset.
    Column(modifier.fillMaxWidth().background(backgroundColor ?: Color.Transparent).padding(16.dp)) {
        // Children draw in list order; their order values are not consulted here.
        children.forEach { child ->
            WidgetComponent(child, componentState, onEventSent, distributionComponentProvider)
        }
    }
}

/**
 * One layout node: texts, rows and columns of nodes, the offer's response buttons and the close button.
 */
@Composable
internal fun WidgetComponent(
    model: WidgetUiModel,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionComponentProvider: @Composable (DistributionUiModel, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top node gets the caller's modifier; nested children of rows and columns are drawn
    // with the default Modifier.
    when (model) {
        is WidgetUiModel.Text -> BasicText(model.value, modifier)
        is WidgetUiModel.Column -> Column(modifier) {
            model.children.forEach { WidgetComponent(it, componentState, onEventSent, distributionComponentProvider) }
        }
        is WidgetUiModel.Row -> Row(modifier) {
            // Rows recurse the same way as columns, so nesting depth is bounded only by the model.
            model.children.forEach { WidgetComponent(it, componentState, onEventSent, distributionComponentProvider) }
        }
        is WidgetUiModel.ResponseButton -> BasicText(
            model.label,
            modifier
                .testTag("placement_response_${model.responseKey}")
                .clickable {
                    // Every response button sends an External link target and asks to move to the
                    // next offer, whatever its option's action; a CaptureOnly option sends the
                    // same event, leaving the receiver to tell them apart.
                    onEventSent(
                        BaseContract.Event.ResponseButtonSelected(
                            response = model.responseOption,
                            linkTarget = LinkTarget.External,
                            moveToNextOffer = true
                        )
                    )
                }
                .padding(12.dp)
        )
        is WidgetUiModel.CloseButton -> BasicText(
            model.label.ifBlank { "×" },
            modifier
                .testTag("placement_close")
                .clickable { onEventSent(BaseContract.Event.CloseSelection) }
                .padding(12.dp)
        )
        is WidgetUiModel.Carousel -> distributionComponentProvider(model.carousel, modifier)
        is WidgetUiModel.OneByOne -> distributionComponentProvider(model.oneByOne, modifier)
        is WidgetUiModel.Grouped -> distributionComponentProvider(model.grouped, modifier)
    }
}
