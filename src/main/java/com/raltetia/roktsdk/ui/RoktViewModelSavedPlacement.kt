/*
 * Restores the view model's layout from a saved experience model and ignores null or any other
 * kind of model. It then either moves past exhausted offers or redraws the current view.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.findDistribution
import com.raltetia.core.uimodel.toBreakPointUiMap
import com.raltetia.core.uimodel.toUiModel

internal class RoktViewModelSavedPlacement(private val viewModel: RoktViewModel) : (ExperienceModel?) -> Unit {
    override fun invoke(model: ExperienceModel?) {
        if (model is ExperienceModel.LayoutExperienceModel) {
            viewModel.apply {
                layoutModel = model
                // Throws NoSuchElementException if no plugin matches the view model's pluginId.
                plugin = layoutModel.plugins.first { it.id == pluginId }
                uiModel = plugin.config.layout.toUiModel(isDarkModeEnabled.get())
                uiModel.findDistribution()?.distributions?.let { viewableItems = it }
                breakpoint = plugin.config.layout.breakpoints().toBreakPointUiMap().values.first()
                // For example, currentOffer 3 with 3 offers is out of range, so navigation to the
                // next offers is requested instead of a redraw.
                if (currentOffer >= plugin.offers.size) {
                    setEvent(BaseContract.Event.NavigateToNextOffers(null, currentOffer))
                } else {
                    emitCurrentViewState()
                }
            }
        }
    }
}
