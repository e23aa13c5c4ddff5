@file:JvmName("DataProviderKt")

package com.raltetia.data.api

import androidx.compose.runtime.compositionLocalOf
import com.raltetia.core.di.CommonProvider

/**
 * The data layer's provider (repositories) for the screens inside; throws on read unless provided.
 */
internal val LocalAppCoreProvider = compositionLocalOf<CommonProvider> { error("No app core provider found!") }
