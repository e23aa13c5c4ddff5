/*
 * Carries everything needed to draw a bottom sheet: the backdrop colour and whether tapping the
 * backdrop closes the sheet, the child widgets, and properties kept per state. It also holds a
 * background image or colour, one overflow entry per container state, and an optional transition
 * with its duration in the same units as the source model.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color

internal data class BottomSheetUiModel(
    override val properties: List<BlockStateUiModel>?,
    val backDropBackgroundColor: Color,
    val borderRadius: Int?,
    val allowBackdropToClose: Boolean,
    val children: List<WidgetUiModel>,
    val bottomSheetProperties: List<BlockStateWrapperUiModel>?,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<OverflowUiModel>,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel
