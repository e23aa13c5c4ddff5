/*
 * Holds the UI model for a box container: per-state properties, alignments and overflow, its child
 * widgets, whether descendants are grouped, and an optional transition with its duration.
 */
package com.raltetia.core.uimodel

internal data class BoxUiModel(
    override val properties: List<BlockStateUiModel>?,
    val alignments: List<AlignmentUiModel?>?,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<WidgetUiModel>,
    val boxProperties: List<BlockStateWrapperUiModel>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : BlockStateUiModel
