package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.BaseContract

/**
 * Signals RoktViewModel that the layout finished loading.
 */
internal suspend fun layoutLoadedEffect(viewModel: RoktViewModel) {
    // Sends LayoutLoaded on every call; repeated calls send repeated events.
    viewModel.setEvent(BaseContract.Event.LayoutLoaded)
}
