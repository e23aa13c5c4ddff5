package com.welvozo.squishedpea.account.view

import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.utils.FlyBuyHelper
import timber.log.Timber

/**
 * Result callback shared by several screens; [selector] picks the handler and [receiver] is the
 * value it captured. Selector 14 takes the FlyBuy customer update that ObserverDispatcher starts
 * for a [FlyBuyViewModel] once the customer is created.
 */
class ResultDispatcher(
    val selector: Int,
    val receiver: Any?,
) : (FlyBuyHelper.FlyBuyCustomerUpdateState) -> Unit {

    override fun invoke(state: FlyBuyHelper.FlyBuyCustomerUpdateState) {
        when (selector) {
            else -> {
                receiver as FlyBuyViewModel
                when (state) {
                    is FlyBuyHelper.FlyBuyCustomerUpdateState.Success ->
                        Timber.d("FlyBuy customer updated")
                    FlyBuyHelper.FlyBuyCustomerUpdateState.Error ->
                        Timber.e("Error updating FlyBuy customer")
                }
            }
        }
    }
}
