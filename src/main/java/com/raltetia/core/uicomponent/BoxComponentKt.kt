/*
 * Draws a Box from a BoxUiModel and lays out each of its children. The index is first clamped to
 * the model's property list. Layout params and content alignment are then picked for the current
 * pseudo-state at that index, and a transition modifier driven by visibility wraps the box. Each
 * child gets its own clamped index into its default style list, and from that entry a modifier for
 * vertical self-alignment and match-parent size, before it is drawn through Component.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.BottomStart
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterEnd
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Alignment.Companion.TopEnd
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.BoxUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.applyOverflow
import com.raltetia.core.uimodel.selectStateValue

@Composable
public fun BoxComponent(
    uiModel: BoxUiModel,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (SdkEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ((Any, Any) -> Unit)? = null,
) {
    val propertyList = uiModel.properties
    // Clamp the index to the last available property entry
    val newIndex = if (index <= (propertyList?.count() ?: 0) - 1) {
        index
    } else {
        if (propertyList?.isNotEmpty() == true) {
            propertyList.count() - 1
        } else {
            0
        }
    }

    // remember is keyed on pseudoState and newIndex only, so the selection is redone when either
    // of those changes.
    val layoutParams =
        remember(pseudoState, newIndex) {
            selectStateValue(pseudoState, newIndex, uiModel.layoutParams)
        }
    val alignment =
        remember(pseudoState, newIndex) {
            // Falls back to TopStart when nothing is selected; the children's self-alignment below
            // reads this value to find the box's horizontal column.
            selectStateValue(pseudoState, newIndex, uiModel.alignments) ?: TopStart
        }
    // With groupDescendants set, the children's semantics merge into one accessibility node.
    val accessibilityModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }

    // Starts as Normal, and nothing in this function writes it.
    val state = remember { mutableStateOf(StyleState.Normal) }
    // The transition built here is turned into a modifier below with the same isVisible flag.
    val transition =
        updateTransitionData(
            state.value,
            layoutParams,
            uiModel.transitionProperty,
            componentState.isVisible,
            uiModel.transitionDuration,
        )
    Box(
        modifier = modifier
            .then(accessibilityModifier)
            .then(transition.buildModifier(componentState.isVisible))
            .applyOverflow(uiModel.overflow[newIndex], Orientation.Vertical),
        contentAlignment = alignment,
    ) {

        // resolveFirstChild decides which list gives the child's properties: default states for
        // block-state models, default values for stateless ones.
        uiModel.children.forEach { rawModel ->
            val generalProperties = when (val model = rawModel.resolveFirstChild()) {
                is BlockStateUiModel -> model.states()?.map { it.defaultState }
                is StatelessUiModel -> model.styles()?.map { it.defaultValue }
            }
            // This clamps to the child's own list, but the else branch tests the box's
            // propertyList; for example, a child with two entries and index 4 gets 1 when the box
            // has properties, and 0 when it has none.
            val generalPropertiesNewIndex = if (index <= (generalProperties?.count() ?: 0) - 1) {
                index
            } else {
                if (propertyList?.isNotEmpty() == true) {
                    (generalProperties?.count() ?: 0) - 1
                } else {
                    0
                }
            }

            // getOrNull gives null when out of range, so the child then gets neither
            // self-alignment nor match-parent size.
            val modifier = generalProperties?.getOrNull(generalPropertiesNewIndex)
            val localModifier: Modifier = Modifier.run {
                if (modifier?.alignSelfVertical != null) {
                    // Keep the box's horizontal alignment and apply the child's vertical self-alignment
                    val verticalAlignment =
                        if (alignment == TopCenter || alignment == Center || alignment == BottomCenter) {
                            // Any value other than Center or End maps to the top row.
                            when (modifier.alignSelfVertical) {
                                AlignmentUiModel.Center -> Center
                                AlignmentUiModel.End -> BottomCenter
                                else -> TopCenter
                            }
                        } else if (alignment == TopEnd || alignment == CenterEnd || alignment == BottomEnd) {
                            when (modifier.alignSelfVertical) {
                                AlignmentUiModel.Center -> CenterEnd
                                AlignmentUiModel.End -> BottomEnd
                                else -> TopEnd
                            }
                        } else {
                            when (modifier.alignSelfVertical) {
                                AlignmentUiModel.Center -> CenterStart
                                AlignmentUiModel.End -> BottomStart
                                else -> TopStart
                            }
                        }
                    // align comes from the Box content scope this lambda runs in.
                    align(alignment = verticalAlignment)
                } else {
                    this
                }
            }.then(if (modifier?.matchParentSize == true) Modifier.matchParentSize() else Modifier)
            // The child gets the raw model and the unclamped index, along with the modifier built
            // above.
            Component(
                uiModel = rawModel,
                index = index,
                componentState = componentState,
                modifier = localModifier,
                onEventSent = onEventSent,
                content = content,
            )
        }
    }
}
