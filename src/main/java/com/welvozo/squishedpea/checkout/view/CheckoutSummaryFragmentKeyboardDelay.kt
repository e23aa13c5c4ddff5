/*
 * Waits 50 ms, then makes the fragment's bottom navigation visible if its binding still exists,
 * logging any IllegalStateException.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun showBottomNavigation(thisFragment: CheckoutSummaryFragment) {
    delay(50L)
    try {
        // A null _binding skips the update.
        val bottomNavigation = thisFragment._binding?.bottomNavigation
        bottomNavigation?.visibility = View.VISIBLE
    } catch (e: IllegalStateException) {
        Timber.e(e, "IllegalStateException when displaying bottomNavigation")
    }
}
