package com.welvozo.squishedpea.flybuy.view

import android.view.View

/**
 * Observer for progress bar visibility.
 * This is to show and hide the progress bar of the FlyBuy sheet.
 */
internal class ProgressBarVisibilityObserver(
    private val fragment: FlyBuyDialogFragment
): (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        // A null value leaves the current visibility unchanged.
        isVisible?.let {
            // Requires the binding to be set; the !! throws otherwise.
            fragment.binding!!.progressBarLayout.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
