package com.raltetia.core.uimodel

internal data class RowUiModel(
    override val properties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val horizontalArrangements: List<HorizontalAlignment>,
    val verticalAlignments: List<VerticalAlignment>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<@JvmSuppressWildcards BlockUiModel>,
    val rowProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel
