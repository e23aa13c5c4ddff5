package com.raltetia.roktsdk

import android.app.Activity
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import java.lang.ref.WeakReference

/**
 * The placement screens' state and the one-off effects their view model asks of them.
 */
class RoktSdkContract {
    /**
     * The layout to draw and the state of its components (current offer, visibility).
     */
    data class SdkViewState(
        val uiModel: UiModel,
        val componentState: ComponentState,
    )

    sealed interface Effect {
        data class OpenUrlInternal(val url: String, val moveToNextOffer: Boolean) : Effect
        data class OpenUrlExternal(val url: String, val moveToNextOffer: Boolean) : Effect
        object ClosePlacement : Effect
        object HideProgressIndicator : Effect
        data class Unload(val reason: Rokt.UnloadReasons) : Effect
        data class OpenBottomSheetLayout(val activity: WeakReference<Activity>, val partnerInfo: PartnerDataInfo, val pluginId: String) : Effect
        data class OpenOverlayLayout(val activity: WeakReference<Activity>, val partnerInfo: PartnerDataInfo, val pluginId: String) : Effect
    }
}
