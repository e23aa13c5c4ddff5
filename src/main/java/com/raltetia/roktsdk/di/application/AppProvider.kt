package com.raltetia.roktsdk.di.application

import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import com.raltetia.core.di.CommonProvider
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.roktsdk.ApplicationStateRepository

/**
 * What the SDK's application graph hands to the graph of each placement screen.
 */
internal interface AppProvider : CommonProvider {
    val context: Context
    val applicationStateRepository: ApplicationStateRepository
    val roktEventRepository: RoktEventRepository
}

/**
 * Throws on read unless an enclosing composable has provided the AppProvider.
 */
internal val LocalAppProvider = compositionLocalOf<AppProvider> { error("No app provider found!") }
