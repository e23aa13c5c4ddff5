/*
 * Declares what a button-like container exposes: its children, its lists of alignment, gap,
 * peek-through and carousel styles, its container properties and a transition duration. Entries in
 * the alignment, gap and carousel lists may be null.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp
import com.raltetia.core.model.layout.FlexAlignmentModel

interface ButtonUiModelContract {
    val children: List<@JvmSuppressWildcards UiModel>
    val contentAlignments: List<@JvmSuppressWildcards StatelessStyleUiModel<FlexAlignmentModel>?>
    val gaps: List<@JvmSuppressWildcards StatelessStyleUiModel<Dp>?>
    val peekThroughSizes: List<@JvmSuppressWildcards StatelessStyleUiModel<PeekThroughSizeUiModel>>
    val carouselProperties: List<@JvmSuppressWildcards StatelessStyleUiModel<CarouselPropertiesUiModel>?>
    val containerProperties: ContainerPropertiesUiModel
    val transitionDuration: Int
}
