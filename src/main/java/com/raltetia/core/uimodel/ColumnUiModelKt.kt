/*
 * Converts per-state flex models into Compose alignments and arrangements for a column. Two
 * mappers turn one flex enum into a horizontal Alignment or a vertical Arrangement, and two block
 * builders apply them to the basic value and each optional opened or viewability state.
 */
@file:JvmName("ColumnUiModelKt")

package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel

fun flexAlignmentToHorizontal(flexAlignmentModel: FlexAlignmentModel): Alignment.Horizontal =
    when (flexAlignmentModel) {
        FlexAlignmentModel.FlexStart -> Alignment.Start
        FlexAlignmentModel.FlexEnd -> Alignment.End
        FlexAlignmentModel.Center -> Alignment.CenterHorizontally
        // Stretch maps to the same centred alignment as Center.
        FlexAlignmentModel.Stretch -> Alignment.CenterHorizontally
    }

/**
 * With a spacing, children are spaced by it and the group is placed by the justification; with
 * null it falls back to a plain arrangement. For example 12.7 with FlexStart gives spacedBy(12.dp,
 * Top), while 0.4 gives spacedBy(0.dp, ...) and still takes the spaced branch.
 */
fun flexJustificationToVertical(
    flexJustificationModel: FlexJustificationModel,
    spacing: Float?
): Arrangement.Vertical =
    // Spacing is truncated to whole dp before use.
    spacing?.toInt()?.dp?.let {
        Arrangement.spacedBy(
            space = it,
            alignment = when (flexJustificationModel) {
                FlexJustificationModel.FlexStart -> Alignment.Top
                FlexJustificationModel.FlexEnd -> Alignment.Bottom
                FlexJustificationModel.Center -> Alignment.CenterVertically
            }
        )
    } ?: when (flexJustificationModel) {
        FlexJustificationModel.FlexStart -> Arrangement.Top
        FlexJustificationModel.FlexEnd -> Arrangement.Bottom
        FlexJustificationModel.Center -> Arrangement.Center
    }

/**
 * Basic is always mapped; each other state is mapped only when the model has a value for it,
 * otherwise it stays null.
 */
fun toBasicStateBlockUiModel(
    alignments: BasicStateBlockModel<FlexAlignmentModel>
): BasicStateBlockUiModel<Alignment.Horizontal> =
    BasicStateBlockUiModel(
        basic = flexAlignmentToHorizontal(alignments.basic),
        opened = alignments.opened?.let { flexAlignmentToHorizontal(it) },
        viewabilityHorizontalPending = alignments.viewabilityHorizontalPending?.let {
            flexAlignmentToHorizontal(it)
        },
        viewabilityVisible = alignments.viewabilityVisible?.let {
            flexAlignmentToHorizontal(it)
        },
        viewabilityHorizontalNonVisible = alignments.viewabilityHorizontalNonVisible?.let {
            flexAlignmentToHorizontal(it)
        }
    )

/**
 * Each state's justification is paired with that same state's spacing; a null spacings block means
 * no spacing anywhere, and a spacing without a justification is dropped.
 */
fun toArrangementBlock(
    arrangements: BasicStateBlockModel<FlexJustificationModel>,
    spacings: BasicStateBlockModel<Float>?
): BasicStateBlockUiModel<Arrangement.Vertical> = BasicStateBlockUiModel(
    basic = flexJustificationToVertical(
        arrangements.basic,
        spacing = spacings?.basic
    ),
    opened = arrangements.opened?.let {
        flexJustificationToVertical(it, spacing = spacings?.opened)
    },
    viewabilityHorizontalPending = arrangements.viewabilityHorizontalPending?.let {
        flexJustificationToVertical(it, spacing = spacings?.viewabilityHorizontalPending)
    },
    viewabilityVisible = arrangements.viewabilityVisible?.let {
        flexJustificationToVertical(it, spacing = spacings?.viewabilityVisible)
    },
    viewabilityHorizontalNonVisible = arrangements.viewabilityHorizontalNonVisible?.let {
        flexJustificationToVertical(it, spacing = spacings?.viewabilityHorizontalNonVisible)
    }
)
