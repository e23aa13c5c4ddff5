/*
 * Renders an overlay as a full-screen backdrop colour with an optional backdrop image, plus a
 * Popup aligned by the model that holds the overlay's children. OverlayComponent clamps the
 * screen-size index to the model's breakpoints and chooses whether the content sits on a
 * background-image box. OverlayContent lays the children out in a vertical Column, styled by the
 * clamped overlay properties, transition data and overflow setting. A dismiss request calls
 * onClosedByBackdrop first and then sends DismissSelection.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.applyOverflow
import com.raltetia.core.uimodel.toHorizontalBias

/**
 * Orchestrates the rendering of an Overlay UI component.
 *
 * This component manages the overlay's backdrop and positioning within a popup.
 * It delegates the rendering of the actual overlay content to `OverlayContent`.
 *
 * @param uiModel The [OverlayUiModel] containing the general and specific UI properties for the overlay.
 * @param key Key passed on to the child components.
 * @param componentState The [ComponentState] representing the component's interaction state.
 * @param onEventSent Callback to propagate events up to the parent.
 * @param selectedIndex The original, unadjusted screen size index.
 * @param onClosedByBackdrop Callback to be invoked when the overlay is closed by clicking the backdrop.
 * @param content A composable that renders the content of a child or generic component. This allows the layout to render generic components.
 */
@Composable
public fun OverlayComponent(
    uiModel: OverlayUiModel,
    key: Long,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    selectedIndex: Int,
    onClosedByBackdrop: () -> Unit,
    content: @Composable (child: UiModel, modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null properties list gives 0 here, while an empty list gives -1.
    val lastIndex = uiModel.properties?.let { it.size - 1 } ?: 0
    // With two breakpoints and selectedIndex 3, lastIndex is 1, so adjustedIndex is 1. With an
    // empty list, lastIndex is -1 and the result falls to 0. With null properties, any index above
    // 0 also becomes 0.
    val adjustedIndex = if (selectedIndex <= lastIndex) selectedIndex else if (!uiModel.properties.isNullOrEmpty()) lastIndex else 0

    // The box fills the screen and paints the backdrop colour behind the popup.
    Box(
        Modifier
            .fillMaxSize()
            .background(uiModel.backDropBackgroundColor, shape = RectangleShape)
    ) {
        // Only the light URL is requested, with a 100 ms crossfade and the image loader provided
        // through the composition local.
        uiModel.backdropImageUrl?.let { roktImage ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(roktImage.urlLight)
                    .transitionFactory(CrossfadeTransition.Factory(100))
                    .build(),
                contentDescription = "",
                imageLoader = LocalRoktImageLoader.current,
                modifier = Modifier.fillMaxSize(),
                alignment = uiModel.backdropImagePosition,
                contentScale = uiModel.backdropImageScale,
            )
        }

        // The popup is focusable so it can receive back presses. Outside clicks dismiss it only
        // when allowBackdropToClose is set, and turning off the platform default width lets the
        // content size itself.
        Popup(
            alignment = uiModel.overlayAlignment,
            offset = IntOffset.Zero,
            onDismissRequest = {
                onClosedByBackdrop()
                onEventSent(BaseContract.Event.DismissSelection)
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = uiModel.allowBackdropToClose,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // When a background image model exists, the image and the content are stacked in a Box
            // sized by the clamped breakpoint's default modifier. Otherwise the elvis branch
            // renders the content with no wrapper.
            uiModel.backgroundImageUiModel?.let { imageUiModel ->
                val backgroundImageModifier = uiModel.properties
                    ?.getOrNull(adjustedIndex)?.defaultValue?.modifier
                    ?: Modifier

                Box(modifier = backgroundImageModifier.background(
                    uiModel.backgroundColor ?: Color.Transparent,
                    shape = RectangleShape,
                )) {
                    // Drawn first, so it sits beneath the content, and matchParentSize stretches
                    // it to the box the content defines. It receives the unclamped selectedIndex.
                    Component(
                        model = imageUiModel,
                        index = selectedIndex,
                        componentState = componentState,
                        modifier = modifier then Modifier.matchParentSize(),
                        onEventSent = onEventSent
                    )
                    // styleIndex is clamped to the overlay's breakpoints, while layoutIndex stays
                    // raw so each child can clamp against its own breakpoints.
                    OverlayContent(
                        model = uiModel,
                        styleIndex = adjustedIndex,
                        layoutIndex = selectedIndex,
                        itemContent = content,
                        key = key,
                        state = componentState,
                        onEventSent = onEventSent,
                        modifier = modifier,
                    )
                }
            } ?: OverlayContent(
                model = uiModel,
                styleIndex = adjustedIndex,
                layoutIndex = selectedIndex,
                itemContent = content,
                key = key,
                state = componentState,
                onEventSent = onEventSent,
                modifier = modifier
            )
        }
    }
}

/**
 * Builds the overlay's Column and places each child with the alignment and weight taken from that
 * child's clamped breakpoint properties.
 */
@Composable
private fun OverlayContent(
    model: OverlayUiModel,
    styleIndex: Int,
    layoutIndex: Int,
    itemContent: @Composable (child: UiModel, modifier: Modifier) -> Unit,
    key: Long,
    state: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and starting at Normal; it is passed into the transition
    // data that drives the Column's modifier.
    var styleState by remember { mutableStateOf(StyleState.Normal) }

    // The caller's modifier comes first, then the modifier built from transition data and
    // visibility, and applyOverflow wraps the result vertically using the overflow entry at
    // styleIndex.
    Column(
        modifier = applyOverflow(
            modifier = modifier then buildModifier(
                updateTransitionData(
                    styleState = styleState,
                    model.overlayProperties?.getOrNull(styleIndex)?.defaultValue,
                    model.transitionProperty,
                    state.isVisible,
                    model.transitionDuration,
                ),
                state.isVisible
            ),
            overflow = model.overflow[styleIndex],
            orientation = Orientation.Vertical,
        )
    ) {
        // The Column scope is captured so that align and weight, which exist only on ColumnScope,
        // can be used inside run.
        val columnScope = this
        model.children.forEach { child ->
            val firstChild = child.resolveFirstChild()
            // Properties are read from the resolved first child, not from the wrapper.
            val childProperties = firstChild.getProperties()
            // Clamp the layout index to the breakpoints the child defines
            val lastIndex = childProperties?.let { it.size - 1 } ?: 0
            // For example, layoutIndex 2 against a child with a single breakpoint becomes 0.
            val adjustedIndex = if (layoutIndex <= lastIndex) layoutIndex else if (!childProperties.isNullOrEmpty()) lastIndex else 0
            // Null when the child has no properties; alignment and weight then fall back to a
            // plain Modifier.
            val safeIndex = childProperties?.getOrNull(adjustedIndex)

            columnScope.run {
                // The child's horizontal self-alignment is converted to a bias for the Column.
                val alignSelfModifierHorizontal = safeIndex?.alignSelfHorizontal?.let {
                    Modifier.align(it.toHorizontalBias())
                } ?: Modifier
                // The weight is applied only when the breakpoint defines one.
                val weightModifier = safeIndex?.weight?.let {
                    Modifier.weight(it.toFloat())
                } ?: Modifier

                // A OneByOne first child is handed straight to the caller's itemContent. Any other
                // child passes the original wrapper, not firstChild, to Component along with key
                // and itemContent.
                when(firstChild) {
                    is OneByOneUiModel -> itemContent(firstChild,
                        alignSelfModifierHorizontal then weightModifier)
                    else -> Component(
                        model = child,
                        index = layoutIndex,
                        componentState = state,
                        modifier = alignSelfModifierHorizontal then weightModifier,
                        key = key,
                        content = itemContent,
                        onEventSent = onEventSent,
                    )
                }

            }

        }
    }
}
