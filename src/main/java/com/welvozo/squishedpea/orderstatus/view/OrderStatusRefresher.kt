/*
 * Runs one FlyBuy card update, chosen by index: 0 resets the card, and any other index rebinds it
 * to the current order status details.
 */
package com.welvozo.squishedpea.orderstatus.view

internal class OrderStatusRefresher(
    private val fragment: OrderStatusFragment,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> fragment.flyBuyCtaAdapter.resetViews()
            else -> fragment.flyBuyCtaAdapter.bindData(fragment.orderStatusViewModel.orderStatusDetails.value)
        }
    }
}
