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
