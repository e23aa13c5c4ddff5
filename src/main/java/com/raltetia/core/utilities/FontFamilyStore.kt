/*
 * Holds font data: file paths fixed at construction, an insertion-ordered map of loaded fonts, and
 * replaceable maps of families and weights.
 */
package com.raltetia.core.utilities

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import javax.inject.Singleton

@Singleton
class FontFamilyStore constructor(
    val fontFilePathMap: Map<String, String>
) {
    val loadedFonts: LinkedHashMap<String, DownloadableFont> = LinkedHashMap()
    var fontFamilies: Map<String, FontFamily> = mapOf()
    var fontWeights: Map<String, FontWeight> = mapOf()
}
