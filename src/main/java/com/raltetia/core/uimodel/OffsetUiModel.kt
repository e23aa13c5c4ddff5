/*
 * Holds an x/y offset in Dp, zero on both axes by default.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class OffsetUiModel(
    val x: Dp = 0.dp,
    val y: Dp = 0.dp
)
