package com.raltetia.roktsdk.di

import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.Lifecycle
import com.raltetia.core.di.ViewModelFactory
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider

/**
 * What a placement screen's graph hands to the components inside it.
 */
internal interface SdkProvider {
    val partnerInfo: PartnerDataInfo
}

/**
 * The graph of one placement screen: one execute's plugin, built on the SDK's application graph.
 */
internal interface RoktSdkComponent : SdkProvider {
    val viewModelFactory: ViewModelFactory

    interface Factory {
        fun create(
            appComponent: AppProvider,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            identifier: String,
            tempExecuteLifecycle: Lifecycle?,
        ): RoktSdkComponent
    }
}

/**
 * Throws on read unless an enclosing composable has provided the screen's graph.
 */
internal val LocalSdkProvider = compositionLocalOf<SdkProvider> { error("No sdk provider found!") }
