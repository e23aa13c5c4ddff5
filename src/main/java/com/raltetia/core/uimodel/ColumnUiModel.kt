/*
 * Holds a column's arrangement, alignment, overflow, child, column and transition settings; only
 * properties overrides a BlockStateUiModel member, the rest are its own.
 */
package com.raltetia.core.uimodel

data class ColumnUiModel(
    override val properties: List<Property>?,
    val verticalArrangements: List<Property>,
    val horizontalAlignments: List<Property>,
    val overflow: List<Property>,
    val groupDescendants: Boolean,
    val children: List<Property>,
    val columnProperties: List<ColumnProperty>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : BlockStateUiModel
