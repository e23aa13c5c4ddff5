/*
 * Converts a ProgressIndicatorItemStyleModel into an IndicatorItemUiModel. Background states are
 * paired by index with border states, and the border list also supplies the arrangement and
 * alignment children. Seen-state values come from seenGraphicData only when it is a
 * ConditionalStyleTransitionModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel

fun ProgressIndicatorItemStyleModel.toIndicatorItemUiModel(
    isIndicatorText: Boolean
): IndicatorItemUiModel {
    val borderStroke = this.borderUiState
    // Entry i of backgroundUiState takes border, shape and elevation from borderUiState at i. A
    // shorter border list yields nulls for the extra entries rather than failing.
    val backgroundColor =
        backgroundUiState?.mapIndexed { index, backgroundColor ->
            backgroundColor.toUiModelWithDynamicOverride(
                borderUiState?.getOrNull(index)?.border,
                borderUiState?.getOrNull(index)?.shape,
                borderUiState?.getOrNull(index)?.elevation,
                isIndicatorText
            )
        }

    // Without block states a single default alignment is used.
    val children = borderStroke?.map { data ->
        getChildren(data.arrangement, data.alignment)
    } ?: listOf(BasicStateBlockUiModel(Alignment.TopStart))

    // The converted text must be a BasicTextUiModel; any other result makes this cast throw.
    val textProperties = this.activeGraphicData
        .toTextUiModel(isIndicatorText) as BasicTextUiModel

    val seenBackgroundColor =
        backgroundUiState?.mapIndexed { index, backgroundColor ->
            backgroundColor.toUiModel(borderStroke?.getOrNull(index))
        }

    // Any other seenGraphicData type leaves the seen container properties null.
    val conditionalStyle = this.seenGraphicData as? ConditionalStyleTransitionModel
    val seenIndicatorItemContainerProperties =
        conditionalStyle?.seenBadge?.let {
            toContainerPropertiesUiModel(it.container, it.background)
        }

    // seenAfter falls back to 0 when seenGraphicData is not a ConditionalStyleTransitionModel.
    return IndicatorItemUiModel(
        backgroundColor,
        children,
        textProperties,
        seenBackgroundColor,
        seenIndicatorItemContainerProperties,
        (seenGraphicData as? ConditionalStyleTransitionModel)?.seenAfter ?: 0
    )
}
