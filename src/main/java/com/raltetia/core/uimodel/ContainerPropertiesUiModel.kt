/*
 * Carries one container's sizing, offset, decoration, spacing and layout settings; most fields are
 * nullable, while arrangement and alignment must always be given.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Sizes are Dp, while weight, percents, width, height, blur, rotation and gap stay raw floats;
 * only matchParentSize has a default, false.
 */
data class ContainerPropertiesUiModel(
    val weight: Float?,
    val offset: DpOffset?,
    val minHeight: Dp?,
    val minWidth: Dp?,
    val maxHeight: Dp?,
    val maxWidth: Dp?,
    val fixedHeight: Dp?,
    val fixedWidth: Dp?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: PaddingValues?,
    val margin: PaddingValues?,
    val matchParentSize: Boolean = false,
    val rotateZ: Float?,
    val arrangementUiModel: ArrangementUiModel,
    val alignmentUiModel: AlignmentUiModel,
    val gap: Float?
)
