/*
 * Forwards a URL error event, when invoked as a function, to the view model's event handling.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.BaseContract

internal class RoktScreenCustomTabLauncher(private val viewModel: RoktViewModel) : (BaseContract.Event.UrlError) -> Unit {
    override fun invoke(urlError: BaseContract.Event.UrlError) {
        viewModel.setEvent(urlError)
    }
}
