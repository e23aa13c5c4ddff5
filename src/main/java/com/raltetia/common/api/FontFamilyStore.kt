package com.raltetia.common.api

/**
 * Holds the font families a layout may name, the families loaded so far and their fallbacks.
 */
interface FontFamilyStore {
    fun getFallbackFonts(): Map<String, Any>

    fun setFontFamilies(value: Map<String, Any>)

    fun setLoadedFamilies(value: LinkedHashMap<String, Any>)

    fun setFallbackFonts(value: LinkedHashMap<String, Any>)
}
