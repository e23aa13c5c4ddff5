/*
 * Holds font configuration maps supplied from outside and loads font files from the app's asset
 * directory as Compose font families. loadFontFamily reads the file named after the requested
 * family; if that fails and fallbackFonts maps the name to another file name, it tries that file
 * instead. Failures go to the caller's onError callback and the result is null, so callers must
 * handle a missing family. The setters replace each map wholesale, so setFallbackFonts must run
 * before loading for fallbacks to take effect.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.FontFamily
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.ui.BaseContract
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FontFamilyStoreImpl @Inject constructor(
    private val initialFonts: @JvmSuppressWildcards Map<String, Any>,
) : FontFamilyStore {

    @Suppress("UnusedPrivateMember")
    private val cachedFonts: MutableMap<String, Any> = mutableMapOf()
    private var fontFamilies: Map<String, Any> = emptyMap()
    private var fallbackFonts: Map<String, Any> = emptyMap()
    private var loadedFamilies: Map<String, Any> = emptyMap()

    @OptIn(ExperimentalTextApi::class)
    @Suppress("TooGenericExceptionCaught", "SwallowedException", "PrintStackTrace")
    fun Context.loadFontFamily(
        expectedFamilyName: String,
        onError: (BaseContract.Event.UiException) -> Unit,
    ): LoadedFontFamily? =
        try {
            // The family name is used directly as the file name inside the asset directory.
            val file = getAssetFile(expectedFamilyName)
            val typeface = Typeface.createFromFile(file)
            val typefaceWrapper = androidx.compose.ui.text.font.Typeface(typeface)
            FontFamily(typefaceWrapper) as LoadedFontFamily
        } catch (e: Exception) {
            if (fallbackFonts.containsKey(expectedFamilyName)) {
                // Fallback values must be String file names; this cast sits outside the inner try,
                // so a non-String value throws out of the function instead of reaching onError.
                val fallbackFamilyName = requireNotNull(fallbackFonts.get(expectedFamilyName)) as String
                try {
                    val file = getAssetFile(fallbackFamilyName)
                    val fallbackTypeface = Typeface.createFromFile(file)
                    val fallbackTypefaceWrapper = androidx.compose.ui.text.font.Typeface(fallbackTypeface)
                    FontFamily(fallbackTypefaceWrapper) as LoadedFontFamily
                } catch (fallbackException: Exception) {
                    // Only the fallback failure is reported; the original exception is dropped.
                    onError(BaseContract.Event.UiException(fallbackException))
                    null
                }
            } else {
                // No fallback is configured for this name, so the first failure is reported.
                onError(BaseContract.Event.UiException(e))
                null
            }
        }

    /**
     * Returns the map reference as last set; it is empty until setFallbackFonts runs.
     */
    override fun getFallbackFonts(): Map<String, Any> = fallbackFonts

    override fun setFontFamilies(value: Map<String, Any>) {
        fontFamilies = value
    }

    override fun setLoadedFamilies(value: LinkedHashMap<String, Any>) {
        loadedFamilies = value
    }

    override fun setFallbackFonts(value: LinkedHashMap<String, Any>) {
        fallbackFonts = value
    }
}
