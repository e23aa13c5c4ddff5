/*
 * Composition local for the font store; reading it without a provider throws.
 */
package com.raltetia.core.di

import androidx.compose.runtime.compositionLocalOf
import com.raltetia.common.api.FontFamilyStore

internal val LocalFontFamilyStoreProvider = compositionLocalOf<FontFamilyStore> { error("No FontFamilyStore found!") }
