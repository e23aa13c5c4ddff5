/*
 * Holds an overlay's resolved state: alignment, an optional backdrop image with position and
 * scale, the backdrop color, a flag for closing through the backdrop, children, overflow spacing
 * and transition settings.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

internal data class OverlayUiModel(
    override val properties: List<NodePropertiesUiModel>?,
    val overlayAlignment: Alignment,
    val backdropImageUrl: ThemeUrlUiModel?,
    val backdropImagePosition: Alignment,
    val backdropImageScale: ContentScale,
    val allowBackdropToClose: Boolean,
    val backDropBackgroundColor: Color,
    val overlayProperties: List<OverlayPropertiesUiModel>?,
    val children: List<UiModel>,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<OverflowDynamicSpacingUiModel?>,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : StatelessUiModel
