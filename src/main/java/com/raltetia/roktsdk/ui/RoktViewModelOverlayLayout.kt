/*
 * When invoked, produces an effect that opens the overlay layout for the current activity, the
 * partner info and the given plugin's id.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.roktsdk.RoktSdkContract

internal class RoktViewModelOverlayLayout(private val viewModel: RoktViewModel, val pluginModel: PluginModel) : () -> RoktSdkContract.Effect {
    override fun invoke() = RoktSdkContract.Effect.OpenOverlayLayout(
        viewModel.applicationStateRepository.currentActivity,
        viewModel.partnerInfo,
        pluginModel.id
    )
}
