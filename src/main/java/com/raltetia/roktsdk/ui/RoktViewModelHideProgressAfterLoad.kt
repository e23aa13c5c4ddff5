/*
 * Supplies the hide-progress-indicator effect when invoked, the same effect as
 * RoktViewModelHideProgress.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object RoktViewModelHideProgressAfterLoad : () -> RoktSdkContract.Effect {
    override fun invoke() = RoktSdkContract.Effect.HideProgressIndicator
}
