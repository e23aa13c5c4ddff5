package com.welvozo.squishedpea.methodselector.view

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The "don't include" answer of the delivery address alerts that ask for a unit number: 5 and 6
 * come from adding an address (unconfirmed, zip without service), 7 and 8 from editing one. Each
 * submits the address as the shopper typed it.
 */
@ExperimentalCoroutinesApi
class DeliveryAlertCallback(
    private val fragment: DeliveryAddressFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            5, 6 -> fragment.submitAddress(true)
            else -> fragment.submitAddress(false)
        }
    }
}
