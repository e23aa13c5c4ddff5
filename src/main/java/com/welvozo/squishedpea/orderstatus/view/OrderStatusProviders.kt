/*
 * Supplies one of several objects for the order status fragment, chosen by a fixed index. Cases 0
 * and 1 both return the fragment's view model factory, case 2 yields the FlyBuy customer, cases 3
 * to 5 build adapters, and any other index builds the payment methods adapter.
 */
package com.welvozo.squishedpea.orderstatus.view

import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyCtaAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyUserPreferenceAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.PaymentMethodsSectionAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.StepperItemsAddressTimeSlotAdapter
import com.welvozo.squishedpea.utils.FlyBuyHelper

internal class OrderStatusProviders(
    private val fragment: OrderStatusFragment,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Cases 3 and up build a new adapter on every call, so a caller that needs a single
        // instance must keep the result.
        return when (caseIndex) {
            0 -> fragment.viewModelFactory
            1 -> fragment.viewModelFactory
            2 -> {
                // Makes sure the lazy view model is created before the customer is read
                fragment.flyBuyViewModel
                FlyBuyHelper.getCustomer()
            }
            3 -> StepperItemsAddressTimeSlotAdapter(
                fragment.ortecZipUtility
            )
            4 -> FlyBuyUserPreferenceAdapter(
                fragment.flyBuyCustomer
            )
            5 -> FlyBuyCtaAdapter(fragment.remoteConfig)
            else -> PaymentMethodsSectionAdapter(fragment)
        }
    }
}
