/*
 * Supplies an unload effect with the init-failed reason when invoked and holds no state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelInitFailedUnload : () -> RoktSdkContract.Effect {
    override fun invoke() = RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.INIT_FAILED)
}
