/*
 * Defines the screen's state, which pairs the UI model with its component state, and the one-off
 * effects the screen turns into host callbacks.
 */
package com.raltetia.marketing.impl.ui

import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.ui.ResponseOptionProvider
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel

class MarketingContract {

    data class State(
        val data: UiModel,
        val componentState: ComponentState
    )

    sealed class Effect {
        object ClosePlacement : Effect()
        data class UrlSelected(val url: String, val linkTarget: LinkTarget) : Effect()
        data class ResponseSelected(val responseOption: ResponseOptionProvider, val linkTarget: LinkTarget) : Effect()
    }
}
