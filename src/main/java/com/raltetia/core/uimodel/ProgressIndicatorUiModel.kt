/*
 * Immutable holder for a progress indicator's UI state. Styling comes as block-state lists, with
 * optional item styles for active and seen items, and a transition property that is optional while
 * the duration is always set.
 */
package com.raltetia.core.uimodel

data class ProgressIndicatorUiModel(
    override val properties: List<BasicStateBlockUiModel<*>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<*>>,
    val verticalAlignments: List<BasicStateBlockUiModel<*>>,
    val indicator: BindDataUiModel,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val progressIndicatorProperties: List<BasicStateBlockUiModel<*>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel
