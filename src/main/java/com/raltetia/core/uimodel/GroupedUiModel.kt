package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment

/**
 * Represents the UI for a grouped element
 * @property children The child UI models of the group
 * @property contentAlignments The content alignment for each breakpoint
 * @property viewableItems The number of viewable items
 * @property groupedProperties A list of grouped properties
 * @property transitionProperty Container properties applied during a transition
 * @property transitionDuration A transition duration
 */
data class GroupedUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment>>,
    override val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
): DistributionUiModel {
    /** The offers in the order the groups show them. */
    override val distributions: List<Int> get() = children.indices.toList()
}
