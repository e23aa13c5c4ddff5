/*
 * Describes a container that shows its children one at a time, with per-style properties,
 * alignments, transition settings and the viewable child indices.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

internal data class OneByOneUiModel internal constructor(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: List<OneByOnePropertiesUiModel?>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : DistributionUiModel {
    /** One offer at a time, in the offers' order. */
    override val distributions: List<Int> get() = children.indices.toList()
}
