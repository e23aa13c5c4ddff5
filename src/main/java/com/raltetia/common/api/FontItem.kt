/*
 * Pairs a PostScript font name with its Compose weight and style.
 */
package com.raltetia.common.api

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
)
