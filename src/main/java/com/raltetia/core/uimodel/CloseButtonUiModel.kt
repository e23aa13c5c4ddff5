/*
 * Holds a close button's layout, alignment, button, transition and child style settings, each
 * value overriding a member of its two interfaces.
 */
package com.raltetia.core.uimodel

data class CloseButtonUiModel(
    override val properties: List<Property>?,
    override val horizontalArrangements: List<Property>,
    override val verticalAlignments: List<Property>,
    override val buttonProperties: List<ButtonProperty>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    override val children: List<ButtonStyle>
) : BlockStateUiModel, ButtonUiModelContract
