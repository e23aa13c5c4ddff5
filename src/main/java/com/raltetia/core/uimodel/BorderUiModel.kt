/*
 * Describes a widget border: an optional theme colour, a radius in Dp, widths given as a list of
 * floats and a style, with top-corner rounding off unless requested.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp

data class BorderUiModel(
    val borderColor: ThemeColorUiModel?,
    val borderRadius: Dp,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyleUiModel,
    val useTopCornerRadius: Boolean = false
)
