/*
 * Renders a bottom sheet as a top-aligned column of children, optionally stacked over a background
 * image inside a colored Box. The entry point clamps the placement index against the sheet's
 * properties and passes both the clamped and the raw index on. BottomSheetContent uses the clamped
 * index for container properties and overflow, and the raw index for each child's alignment,
 * weight and rendering.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.applyOverflow
import com.raltetia.core.uimodel.toHorizontalBias

@Composable
fun BottomSheetComponent(
    uiModel: BottomSheetUiModel,
    currentPlacementIndex: Int,
    componentState: ComponentState,
    onEventSent: (RoktEvent) -> Unit,
    content: @Composable (UiModel, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clamp the requested index to the last available property entry
    val properties = uiModel.properties
    // Any index up to size - 1 is kept, including negative ones. With three entries, 5 becomes 2
    // and 1 stays 1. With null or empty properties, 0 or more fails the first test against -1 and
    // becomes 0.
    val clampedIndex = if (currentPlacementIndex <= (properties?.size ?: 0) - 1) {
        currentPlacementIndex
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }

    val backgroundImage = uiModel.backgroundImageUiModel
    if (backgroundImage != null) {
        // Box stacks its children in order: the background color, then the image sized to the box,
        // then the sheet content on top. The image gets the raw placement index.
        Box(
            modifier = modifier.background(
                color = uiModel.backgroundColor ?: Color.Transparent,
                shape = RectangleShape
            ),
            contentAlignment = Alignment.TopStart,
            content = {
                Component(
                    model = backgroundImage,
                    index = currentPlacementIndex,
                    componentState = componentState,
                    modifier = modifier.matchParentSize(),
                    onEventSent = onEventSent
                )
                BottomSheetContent(
                    model = uiModel,
                    index = clampedIndex,
                    contentIndex = currentPlacementIndex,
                    content = content,
                    componentState = componentState,
                    onEventSent = onEventSent,
                    modifier = modifier
                )
            }
        )
    } else {
        BottomSheetContent(
            model = uiModel,
            index = clampedIndex,
            contentIndex = currentPlacementIndex,
            content = content,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )
    }
}

@Composable
private fun BottomSheetContent(
    model: BottomSheetUiModel,
    index: Int,
    contentIndex: Int,
    content: @Composable (UiModel, Modifier) -> Unit,
    componentState: ComponentState,
    onEventSent: (RoktEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The state is remembered across recompositions, but this function only reads it, so the
    // transition starts from Normal here.
    val initialState = remember { mutableStateOf(StyleState.Normal) }
    // getOrNull turns a missing list or out-of-range index into null properties instead of
    // throwing.
    val containerProperties = model.bottomSheetProperties?.getOrNull(index)?.defaultState
    val transition = updateTransitionData(
        initialState = initialState.value,
        containerProperties = containerProperties,
        transitionProperty = model.transitionProperty,
        visible = componentState.isVisible,
        transitionDuration = model.transitionDuration
    )
    // The overflow list is indexed directly, so it needs an entry at the clamped index. The
    // transition modifier is chained after the caller's modifier, before vertical overflow is
    // applied.
    val columnModifier = applyOverflow(
        modifier = modifier.then(buildModifier(transition, componentState.isVisible)),
        overflow = model.overflow[index],
        orientation = Orientation.Vertical
    )

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        model.children.forEach { productItem ->
            val firstChild = productItem.resolveFirstChild()
            // Block-state children supply defaultState and stateless children supply defaultValue.
            // Each cast throws if an entry is not a GeneralPropertiesUiModel.
            val properties = when (val item = firstChild) {
                is BlockStateUiModel -> item.properties
                    ?.map { it.defaultState as GeneralPropertiesUiModel }
                is StatelessUiModel -> item.properties
                    ?.map { it.defaultValue as GeneralPropertiesUiModel }
            }
            // The fallback branch is taken only when the sheet itself has properties
            val currentIndex = if (contentIndex <= (properties?.size ?: 0) - 1) {
                // For example, a child with two entries and contentIndex 4 gets 1 when the sheet
                // has properties and 0 when it has none.
                contentIndex
            } else if (!model.properties.isNullOrEmpty()) {
                (properties?.size ?: 0) - 1
            } else {
                0
            }
            // Alignment is appended before weight, both as ColumnScope modifiers. A missing entry
            // leaves a plain Modifier. A weight of 2 becomes weight(2f).
            val weight = run {
                var modifierWeight: Modifier = Modifier
                properties?.getOrNull(currentIndex)?.apply {
                    alignSelfHorizontal?.let {
                        modifierWeight = modifierWeight.align(it.toHorizontalBias())
                    }
                    weight?.let { weight ->
                        modifierWeight = modifierWeight.weight(weight.toFloat())
                    }
                }
                modifierWeight
            }
            when (val child = firstChild) {
                is OneByOneUiModel -> {
                    // OneByOne children skip Component and go straight to the caller's content
                    // lambda with only the weight modifier.
                    content(child, weight)
                }

                else -> {
                    // Other children pass the whole product item rather than its first child, with
                    // the raw contentIndex instead of currentIndex.
                    Component(
                        model = productItem,
                        index = contentIndex,
                        componentState = componentState,
                        modifier = weight,
                        content = content,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}
