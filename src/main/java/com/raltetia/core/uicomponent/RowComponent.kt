/*
 * Renders a row container in Compose whose styling, overflow and child alignment depend on a
 * breakpoint-like index and a pseudo state. The index is first clamped to the model's property
 * list, then used to pick container properties, which feed a transition helper that produces the
 * arrangement, vertical bias and modifier data. A launched effect scans the children for
 * vertically stretched items, and that flag, together with any intrinsic size, forces the row to
 * size to its tallest child. Each child is then composed with its own alignment, weight and
 * full-height modifiers derived from its default properties.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.applyOverflow
import com.raltetia.core.uimodel.selectStateValue
import com.raltetia.core.uimodel.toVerticalBias

@Composable
fun RowComponent(
    uiModel: RowUiModel,
    width: Long,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (RoktUxEvent) -> Unit,
    fileLoadExtension: LoadUiImageExtension?,
    modifier: Modifier = Modifier
    ) {
    // Falls back to the last available property set when the index is out of range
    val properties = uiModel.properties
    // For example, with three property sets an index of 5 becomes 2 and an index of 1 stays 1;
    // with null or empty properties it becomes 0.
    val correctIndex = if (index < (properties?.size ?: 0)) index
    else if (!properties.isNullOrEmpty()) properties.size.dec() else 0

    // Keyed on both the pseudo state and the clamped index, so the container properties are
    // recomputed only when either changes.
    val containerProperties = remember(pseudoState, correctIndex) {
        selectStateValue(pseudoState, correctIndex, uiModel.rowProperties)
    }

    // Merging descendants makes accessibility services treat the row and its children as a single
    // node.
    val semanticsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }

    // Remembered so the style state survives recomposition; it is passed to the transition helper
    // as its current state.
    val offsetState = remember { mutableStateOf(StyleState.Normal) }
    val containerData = updateTransitionData(
        currentState = offsetState.value,
        containerProperties = containerProperties,
        transitionProperty = uiModel.transitionProperty,
        isVisible = componentState.isVisible,
        transitionDuration = uiModel.transitionDuration
    )

    // Set by the effect below when any child item aligns itself with Stretch; it is only ever set
    // to true here.
    val isStretchItems = remember { mutableStateOf(false) }
    // Reruns whenever the pseudo state or clamped index changes, scanning each child's items for a
    // Stretch vertical alignment.
    LaunchedEffect(pseudoState, correctIndex) {
        uiModel.children.forEach children@{
            val childList = it.children(
                index = correctIndex,
                parentWidth = width,
                parentComponentState = componentState
            )
            // Each item becomes the list of its default properties per index, or null when it has
            // no properties.
            childList.map { groupItem ->
                when (groupItem) {
                    is BlockStateUiModel -> groupItem.properties
                        ?.map { nestedBlock -> nestedBlock.defaultState }

                    is StatelessUiModel -> groupItem.properties
                        ?.map { statelessItem -> statelessItem.defaultValue }
                }
            }.forEach {
                // For example, with two entries and an index of 4, entry 1 is used when the row
                // has properties; otherwise entry 0 is used.
                val yAlignmentProperty = it?.getOrNull(
                    if (index < it.size) index
                    else {
                        if (!uiModel.properties.isNullOrEmpty()) it.size.dec() else 0
                    }
                )?.alignSelfVertical

                if (yAlignmentProperty == AlignmentUiModel.Stretch) {
                    isStretchItems.value = true
                    // Stop scanning this child's items and continue with the next child
                    return@children
                }
            }
        }
    }

    // Modifiers are chained in order: the caller's modifier, semantics, the transition-driven
    // container styling, then an intrinsic minimum height.
    val modifiers = with(Modifier) {
        modifier.then(semanticsModifier).then(
            buildModifier(
            updateBoxData = containerData,
            isVisible = componentState.isVisible
        )
        ).then(if (containerData.intrinsicSize != null || isStretchItems.value) height(IntrinsicSize.Min) else this)
    }

    // The overflow setting for the clamped index is applied on the horizontal axis.
    Row(modifier = modifiers.applyOverflow(
        uiModel.overflow[correctIndex],
        Orientation.Horizontal
    ),
        horizontalArrangement = containerData.horizontalArrangement,
        verticalAlignment = BiasAlignment.Vertical(containerData.alignmentBias.value.toFloat())
    ) {
        uiModel.children.forEach {
            // Only block-state and stateless models are handled; both branches derive the same
            // alignment, weight and height modifiers.
            when (val child = it.getUIComponent()) {
                is BlockStateUiModel -> {
                    // Uses the same index selection as the effect above, taking the child's
                    // default state for that index.
                    val groupItem = child.properties
                        ?.map { nestedBlock -> nestedBlock.defaultState }
                        ?.let { listOfLayoutProperties ->
                            listOfLayoutProperties.getOrNull(
                                if (index < listOfLayoutProperties.size) index
                            else if (!uiModel.properties.isNullOrEmpty()) listOfLayoutProperties.size.dec() else 0
                            )
                        }

                    // A child's own vertical alignment overrides the row's verticalAlignment for
                    // that child only.
                    val alignmentModifier = groupItem?.alignSelfVertical?.let {
                        Modifier.align(it.toVerticalBias())
                    } ?: Modifier
                    val weightModifier = groupItem?.weight?.let {
                        // With fill set to true, weighted children split the remaining width in
                        // proportion; weights of 1 and 2 take one third and two thirds.
                        Modifier.weight(it.toFloat(), true)
                    } ?: Modifier

                    val finalModifier = alignmentModifier.then(weightModifier).then(
                        if (containerData.intrinsicSize != null) Modifier.fillMaxHeight() else if (groupItem?.alignSelfVertical == AlignmentUiModel.Stretch) {
                            Modifier.fillMaxHeight()
                        } else Modifier
                    )

                    Component(
                        uiModel = it,
                        modifier = finalModifier,
                        index = index,
                        componentState = componentState,
                        width = width,
                        pseudoState = pseudoState,
                        onEventSent = onEventSent,
                        fileLoadExtension = fileLoadExtension
                    )
                }

                is StatelessUiModel -> {
                    // Mirrors the block-state branch but reads each entry's defaultValue instead
                    // of defaultState.
                    val groupItem = child.properties
                        ?.map { statelessDefaultValue -> statelessDefaultValue.defaultValue }
                        ?.let { listOfLayoutProperties ->
                            listOfLayoutProperties.getOrNull(
                                if (index < listOfLayoutProperties.size) index
                            else if (!uiModel.properties.isNullOrEmpty()) listOfLayoutProperties.size.dec() else 0
                            )
                        }

                    val alignmentModifier = groupItem?.alignSelfVertical?.let {
                        Modifier.align(it.toVerticalBias())
                    } ?: Modifier
                    val weightModifier = groupItem?.weight?.let {
                        Modifier.weight(it.toFloat(), true)
                    } ?: Modifier
                    val finalModifier = alignmentModifier.then(weightModifier).then(if (containerData.intrinsicSize != null) Modifier.fillMaxHeight() else if (groupItem?.alignSelfVertical == AlignmentUiModel.Stretch) {
                        Modifier.fillMaxHeight()
                    } else Modifier)
                    Component(
                        uiModel = it,
                        modifier = finalModifier,
                        index = index,
                        componentState = componentState,
                        width = width,
                        pseudoState = pseudoState,
                        onEventSent = onEventSent,
                        fileLoadExtension = fileLoadExtension
                    )
                }
            }
        }
    }
}
