/*
 * Holds a carousel's mapped children and viewable-item counts, along with its alignment,
 * peek-through, gap and carousel style lists and an optional transition. It treats each page as
 * one distribution.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Properties, gaps and carouselProperties may be null. A transitionDuration of 0 is what the
 * mapper sets when there is no conditional transition.
 */
data class CarouselUiModel(
    override val properties: List<@JvmSuppressWildcards StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<@JvmSuppressWildcards UiModel>,
    override val viewableItems: List<@JvmSuppressWildcards Int>,
    val contentAlignments: List<@JvmSuppressWildcards StatelessStyleUiModel<Alignment.Vertical>>,
    val peekThroughSize: List<@JvmSuppressWildcards PeekThroughSizeUiModel>,
    val gaps: List<@JvmSuppressWildcards StatelessStyleUiModel<Dp>>?,
    val carouselProperties: List<@JvmSuppressWildcards StatelessStyleUiModel<CarouselPropertiesUiModel>?>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : DistributionUiModel {
    /** One offer a page, in the pages' order. */
    override val distributions: List<Int> get() = children.indices.toList()
}
