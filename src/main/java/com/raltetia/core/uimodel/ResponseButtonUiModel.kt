/*
 * Button UI model that fulfils both BlockStateUiModel and ButtonUiModelContract by overriding
 * their shared fields. It adds an optional ResponseOptionUiModel and a required LinkTarget.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.LinkTarget

/**
 * A null responseOption means the button carries no response data.
 */
data class ResponseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<*>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<*>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<*>>,
    override val children: List<Any>,
    override val buttonProperties: List<BasicStateBlockUiModel<*>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget
) : BlockStateUiModel, ButtonUiModelContract
