/*
 * Holds one indicator item's UI state: per-state container properties and alignments, its text,
 * and an optional transition property with its duration.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.BiasAlignment

internal data class IndicatorItemUiModel internal constructor(
    override val properties: List<ContainerPropertiesUiModel>?,
    val contentAlignments: List<BiasAlignment>,
    val basicTextUiModel: BasicTextUiModel,
    val indicatorItemProperties: List<IndicatorItemPropertiesUiModel>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel
