package com.raltetia.core.di

import androidx.compose.runtime.compositionLocalOf

/**
 * Throws on read unless an enclosing composable has provided a CommonProvider.
 */
internal val LocalCommonProvider = compositionLocalOf<CommonProvider> { error("No common provider found!") }

/**
 * Holds an identifier for the plugin.
 */
internal val LocalPluginIdProvider = compositionLocalOf<String> { error("No PluginId found!") }

/**
 * The SDK's core provider, for components that read the shared graph.
 */
internal val LocalRoktCoreProvider = compositionLocalOf<CommonProvider> { error("No core provider found!") }

/**
 * The plugin a screen draws, as the placement activities provide it.
 */
internal val LocalPluginId = compositionLocalOf<String> { error("No PluginId found!") }

/**
 * The fonts the partner handed in, for the text components.
 */
internal val LocalFontFamilyStore = compositionLocalOf<com.raltetia.common.api.FontFamilyStore> { error("No font family store found!") }
