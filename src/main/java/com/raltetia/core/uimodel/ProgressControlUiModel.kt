/*
 * Immutable UI model for a progress control that carries per-state modifiers, arrangements, button
 * styling, transition data and child layouts through its two contracts, plus its own progression
 * direction.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

data class ProgressControlUiModel(
    override val properties: List<ModifierUiModel>?,
    override val horizontalArrangements: List<Arrangement.Horizontal>,
    override val verticalAlignments: List<Alignment.Vertical>,
    override val buttonProperties: List<ButtonPropertiesUiModel>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    val direction: ProgressionDirectionUiModel,
    override val children: List<LayoutUiModel>,
) : BlockStateUiModel, ButtonUiModelContract
