/*
 * Supplies an unload effect with the no-widget reason when invoked and holds no state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelNoWidgetUnload : () -> RoktSdkContract.Effect {
    override fun invoke() = RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.NO_WIDGET)
}
