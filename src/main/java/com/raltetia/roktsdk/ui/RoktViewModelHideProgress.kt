/*
 * Supplies the hide-progress-indicator effect when invoked and holds no state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelHideProgress : () -> RoktSdkContract.Effect {
    override fun invoke() = RoktSdkContract.Effect.HideProgressIndicator
}
