/*
 * Renders a clickable button as a Row whose container style and each child's style follow the
 * pressed, focused and hovered state at a clamped slider position. One MutableInteractionSource is
 * shared by the clickable, hoverable and focusable modifiers. Its three collected flags drive the
 * container lookup through getAs and, per child, the choice among pressed, focused, hovered and
 * default properties. The container properties go through animateModifierData and
 * containerModifier, and the result is chained after the interaction modifiers. Each child then
 * gets alignment and weight from its chosen properties and is drawn by Component with the same
 * flags.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ButtonUiModelContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.getAs
import com.raltetia.core.uimodel.toVerticalAlignment

@Composable
internal fun ButtonComponent(
    uiModel: ButtonUiModelContract,
    componentId: Long,
    sliderIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
    childEnabled: Boolean = false
) {

    // Clamp the slider index to the last available entry
    val sliderIndexPosition: Int = if (sliderIndex <= (uiModel.children?.size ?: 0) - 1) {
        // With three children, sliderIndex 1 passes 1 <= 2 and is kept, while sliderIndex 5 fails
        // and becomes 2.
        sliderIndex
    } else if (!uiModel.children.isNullOrEmpty()) {
        (uiModel.children?.size ?: 0) - 1
    } else {
        // Reached when children is null or empty and sliderIndex is not negative.
        0
    }

    // remember keeps one source across recompositions, so all three interaction modifiers report
    // into the stream the collected states read.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Rebuilt only when a flag changes, which keeps the key of the next remember stable otherwise.
    val pseudoState = remember(isPressed, isFocused, isHovered) {
        PseudoState(isPressed, isFocused, isHovered)
    }
    // Recomputed only when the pseudo state or the clamped position changes.
    val containerProperties: ContainerPropertiesUiModel = remember(pseudoState, sliderIndexPosition) {
        getAs(pseudoState, sliderIndexPosition, uiModel.containerProperties)
    }

    val styleState by remember { mutableStateOf(StyleState.Normal) }

    val containerComponentState = animateModifierData(
        styleState,
        containerProperties,
        uiModel.defaultContainerProperties,
        componentState.isDarkModeEnabled,
        uiModel.transitionDuration
    )

    // The modifier is applied after clickable, hoverable and focusable through then, so the
    // styling sits inside the interactive area.
    val defaultCustomStylePaddings = containerModifier(containerComponentState, componentState.isDarkModeEnabled)

    // indication is null, so no default press effect is drawn, and pressed visuals come only from
    // the pseudo-state styles.
    val modifierWithColorAndBorder = modifier
        .clickable(
            enabled = true,
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = {
                onClicked.invoke()
            }
        )
        .hoverable(interactionSource = interactionSource)
        .focusable(interactionSource = interactionSource)
        .then(defaultCustomStylePaddings)

    // Both lists are indexed by the clamped position, so contentAlignments and carouselProperties
    // need an entry there, and only their default values are used.
    Row(
        modifier = modifierWithColorAndBorder,
        horizontalArrangement = uiModel.contentAlignments[sliderIndexPosition].default,
        verticalAlignment = uiModel.carouselProperties[sliderIndexPosition].default
    ) {
        uiModel.components.forEach { child ->

            val styledModel = styledModelOf(child)

            // These lists are filled while the blocks are mapped below. A block that lacks a given
            // state adds null to that list, so each list stays indexed by breakpoint.
            val pressedProperties = ArrayList<GeneralPropertiesUiModel?>()
            val focusedProperties = ArrayList<GeneralPropertiesUiModel?>()
            val hoveredProperties = ArrayList<GeneralPropertiesUiModel?>()
            // For a BlockStateUiModel the map fills the three lists as a side effect. For a
            // StatelessUiModel they stay empty, so the lookups below give null and only default
            // styling can apply.
            val defaultProperties: List<GeneralPropertiesUiModel>? = when (styledModel) {
                is BlockStateUiModel -> styledModel.properties?.map { block ->
                    pressedProperties.add(block.pressed)
                    focusedProperties.add(block.focussed)
                    hoveredProperties.add(block.hovered)
                    block.default
                }
                is StatelessUiModel -> styledModel.properties?.map { style -> style.default }
            }

            // With two breakpoint entries and sliderIndex 4, the index becomes 1 when the button
            // has children.
            val childIndex = if (sliderIndex <= (defaultProperties?.size ?: 0) - 1) {
                sliderIndex
            } else if (!uiModel.children.isNullOrEmpty()) {
                (defaultProperties?.size ?: 0) - 1
            } else {
                0
            }

            // getOrNull yields null for an out-of-range index, for example -1 when
            // defaultProperties is null or empty.
            val pressedTarget = pressedProperties.getOrNull(childIndex)
            val focusedTarget = focusedProperties.getOrNull(childIndex)
            val hoveredTarget = hoveredProperties.getOrNull(childIndex)

            // Pressed styling takes precedence over focused, focused over hovered
            val targetState = if (isPressed && pressedTarget != null) {
                pressedTarget
            } else if (isFocused && focusedTarget != null) {
                focusedTarget
            } else if (isHovered && hoveredTarget != null) {
                hoveredTarget
            } else {
                // Also used when a flag is set but that state has no entry. The result is null
                // when there is no default either.
                defaultProperties?.getOrNull(childIndex)
            }

            val alignment = targetState?.alignment
            // The alignment is applied through RowScope align, so it only affects this child's
            // vertical placement in the Row.
            var rowScopeComponentModifierWithWeight: Modifier = if (alignment != null) {
                Modifier.align(alignment.toVerticalAlignment())
            } else {
                Modifier
            }
            val childWeight = targetState?.weight
            // With fill = true the child takes its whole weighted share of the Row width.
            if (childWeight != null) {
                rowScopeComponentModifierWithWeight =
                    rowScopeComponentModifierWithWeight.then(Modifier.weight(childWeight.toFloat(), fill = true))
            }

            // Set only when childEnabled is true, as CloseButtonComponent passes.
            val accessibleModifier = if (childEnabled) {
                rowScopeComponentModifierWithWeight.semantics {
                    this[SemanticsProperties.n] = Unit
                }
            } else {
                rowScopeComponentModifierWithWeight
            }

            // sliderIndex is passed unclamped, and a fresh PseudoState carries the same three
            // flags.
            Component(
                    basicSateUiModel = child,
                    sliderIndex = sliderIndex,
                    componentState = componentState,
                    modifier = accessibleModifier,
                    componentId = componentId,
                    pseudoState = PseudoState(isPressed, isFocused, isHovered),
                    onEventSent = onEventSent
            )
        }
    }
}
