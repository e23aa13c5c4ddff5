package com.welvozo.squishedpea.rewards.view

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The buttons of the rewards card's alerts; index picks the alert and button: 5 retries loading the
 * wallet code, 6 cancels that retry, 7 gives up after the last retry (back to the rewards tab), and
 * any other index closes the rewards-info alert.
 */
@ExperimentalCoroutinesApi
class RewardsCardAlertCallback(
    private val fragment: RewardsCardFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            5 -> {
                fragment.payLoadDetailPaymentErrorDialog = false
                fragment.payLoadDetailsRetryCount += 1
                fragment.refreshWalletData()
            }
            6 -> fragment.payLoadDetailPaymentErrorDialog = false
            7 -> {
                fragment.payLoadDetailPaymentErrorDialog = false
                fragment.showRewardsTab()
            }
            else -> fragment.isRewardsInfoError = false
        }
    }
}
