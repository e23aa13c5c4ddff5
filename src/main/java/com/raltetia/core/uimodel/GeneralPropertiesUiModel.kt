/*
 * Holds a child's weight, modifier and self-alignment, plus spacing as optional integer padding
 * and margin or PaddingValues, each defaulting to null.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

data class GeneralPropertiesUiModel(
    val weight: Float?,
    val modifier: Modifier,
    val alignSelfVertical: AlignmentUiModel?,
    val alignSelfHorizontal: AlignmentUiModel?,
    val matchParentSize: Boolean = false,
    val padding: Int? = null,
    val margin: Int? = null,
    val paddingValues: PaddingValues? = null
)
