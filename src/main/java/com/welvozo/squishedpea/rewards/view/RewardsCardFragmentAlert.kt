/*
 * Suspends for 800 ms, then shows the fragment's alert. Cancelling during the wait skips the
 * alert.
 */
package com.welvozo.squishedpea.rewards.view

internal suspend fun RewardsCardFragment.showAlertAfterDelay() {
    kotlinx.coroutines.delay(800)
    showAlertMessage()
}
