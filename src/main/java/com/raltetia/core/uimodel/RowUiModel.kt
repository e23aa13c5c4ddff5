/*
 * Turns a row's flex justification, alignment and gap models into Compose arrangement and
 * alignment values, once for the default state and once for each interaction state. The per-state
 * converters call the single-value converters for each state, and RowUiModel holds a row's state
 * lists, children and transition settings.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel

/**
 * Holds a row's per-state arrangement, alignment and overflow lists, its child blocks, two sets of
 * per-state container properties, and a transition property with its duration.
 */
internal data class RowUiModel(
    override val properties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val horizontalArrangements: List<HorizontalAlignment>,
    val verticalAlignments: List<VerticalAlignment>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<@JvmSuppressWildcards BlockUiModel>,
    val rowProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel

internal fun toHorizontalArrangement(
    flexJustificationModel: FlexJustificationModel,
    spacing: Float?
): Arrangement.Horizontal {
    // With a spacing, spacedBy puts a fixed gap between items and uses the justification to place
    // the group. toInt truncates, so 8.7f becomes 8.dp.
    return if (spacing != null) {
        Arrangement.spacedBy(
            space = spacing.toInt().dp,
            alignment = when (flexJustificationModel) {
                FlexJustificationModel.Center -> Alignment.CenterHorizontally
                FlexJustificationModel.FlexEnd -> Alignment.End
                FlexJustificationModel.FlexStart -> Alignment.Start
            }
        )
    } else {
        // Without a spacing, items sit together at the start, center or end with no gap.
        when (flexJustificationModel) {
            FlexJustificationModel.Center -> Arrangement.Center
            FlexJustificationModel.FlexEnd -> Arrangement.End
            FlexJustificationModel.FlexStart -> Arrangement.Start
        }
    }
}

internal fun toVerticalAlignment(flexJAlignmentModel: FlexAlignmentModel): Alignment.Vertical {
    // Start maps to Top and end maps to Bottom, because this sets the vertical position of items
    // in a row.
    return when (flexJAlignmentModel) {
        FlexAlignmentModel.Center -> Alignment.CenterVertically
        FlexAlignmentModel.FlexEnd -> Alignment.Bottom
        FlexAlignmentModel.FlexStart -> Alignment.Top
        // any other alignment is centered
        else -> Alignment.CenterVertically
    }
}

internal fun toHorizontalArrangements(
    arrangements: BasicStateBlockModel<FlexJustificationModel>,
    gap: BasicStateBlockModel<Float>?
): BasicStateBlockUiModel<Arrangement.Horizontal> {
    // A state's gap is read only when that state has a justification. A state without a gap gets
    // the plain arrangement and does not fall back to the default gap: pressed Center with gap
    // default 4f but no pressed gap gives Arrangement.Center.
    return BasicStateBlockUiModel(
        defaultValue = toHorizontalArrangement(
            arrangements.defaultState,
            gap?.defaultState
        ),
        pressed = arrangements.pressed?.let {
            toHorizontalArrangement(
                it,
                gap?.pressed
            )
        },
        hovered = arrangements.hovered?.let {
            toHorizontalArrangement(
                it,
                gap?.hovered
            )
        },
        focussed = arrangements.focussed?.let {
            toHorizontalArrangement(
                it,
                gap?.focussed
            )
        },
        disabled = arrangements.disabled?.let {
            toHorizontalArrangement(
                it,
                gap?.disabled
            )
        }
    )
}

internal fun toVerticalAlignments(
    alignments: BasicStateBlockModel<FlexAlignmentModel>
): BasicStateBlockUiModel<Alignment.Vertical> {
    // A state that is null in the model stays null here and is not filled from the default.
    return BasicStateBlockUiModel(
        defaultValue = toVerticalAlignment(alignments.defaultState),
        pressed = alignments.pressed?.let { toVerticalAlignment(it) },
        hovered = alignments.hovered?.let { toVerticalAlignment(it) },
        focussed = alignments.focussed?.let { toVerticalAlignment(it) },
        disabled = alignments.disabled?.let { toVerticalAlignment(it) }
    )
}
