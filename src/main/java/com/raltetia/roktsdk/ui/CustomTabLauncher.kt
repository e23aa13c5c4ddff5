package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.BaseContract

/**
 * Invoked when a Custom Tab is closed; forwards
 * [com.raltetia.core.ui.BaseContract.Event.CustomTabClosed] to [viewModel].
 */
internal class CustomTabLauncher(private val viewModel: RoktViewModel) : (Boolean) -> Unit {
    /**
     * Passes moveToNextOffer unchanged into the CustomTabClosed event sent to the view model.
     */
    override fun invoke(moveToNextOffer: Boolean) {
        viewModel.setEvent(
            BaseContract.Event.CustomTabClosed(moveToNextOffer),
        )
    }
}
