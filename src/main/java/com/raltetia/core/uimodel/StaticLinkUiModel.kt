/*
 * Models a static link block that carries the state-dependent layout and button settings required
 * by BlockStateUiModel and ButtonUiModelContract, plus a src string and the LinkTarget it opens
 * in.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

import com.raltetia.core.ui.LinkTarget

/**
 * As a data class, equals, hashCode, copy and toString cover all nine constructor properties.
 */
data class StaticLinkUiModel(
    override val properties: List<LayoutSchemaModel>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val buttonProperties: List<StateKeyValuePairUiModel>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    override val children: List<LayoutSchemaModel>,
    val src: String,
    val openTarget: LinkTarget,
) : BlockStateUiModel, ButtonUiModelContract
