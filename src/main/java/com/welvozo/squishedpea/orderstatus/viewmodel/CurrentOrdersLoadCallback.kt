package com.welvozo.squishedpea.orderstatus.viewmodel

import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import timber.log.Timber

/**
 * Every path ends in postCurrentOrders, except the empty-cache path, which hands off to a new
 * callback that ends there.
 */
class CurrentOrdersLoadCallback(
    private val viewModel: CurrentOrdersViewModel,
    private val currentOrderList: ArrayList<OrderHistoryData.CurrentOrders>
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {

        when (data) {
            is FlyBuyHelper.FlyBuyLoginState -> {
                // call passed back to observe the result of a login attempt
                val flyBuyCustomer = FlyBuyHelper.currentCustomer()
                // The login state's value is ignored; only whether FlyBuy has a current customer
                // decides the path.
                if (flyBuyCustomer != null) {
                    Timber.d("FlyBuy customer (${flyBuyCustomer.id} / ${flyBuyCustomer.name}) logged in")
                    // grab cached copies of orders
                    val flyBuyAllOrders = FlyBuyCore.orders.all
                    val flyBuyOpenOrders = FlyBuyCore.orders.open

                    // An empty cache triggers one fetch, whose result returns here as a
                    // FlyBuyOrderState. An Empty result then posts without FlyBuy data rather than
                    // fetching again.
                    if (flyBuyAllOrders.isEmpty()) {
                        Timber.d("No FlyBuy cached orders found: fetch orders")
                        FlyBuyHelper.fetchOrders(CurrentOrdersLoadCallback(viewModel, currentOrderList))
                    } else {
                        // FlyBuy logged in, and orders already fetched
                        viewModel.postCurrentOrders(flyBuyAllOrders, flyBuyOpenOrders, currentOrderList)
                    }
                } else {
                    // no FlyBuy customer: post orders without FlyBuy data
                    Timber.d("No FlyBuy customer logged in")
                    viewModel.postCurrentOrders(emptyList(), emptyList(), currentOrderList)
                }
            }
            is FlyBuyHelper.FlyBuyOrderState -> {
                // call passed back to observe the result of a fetch-orders attempt
                when (data) {
                    // With empty FlyBuy lists, every pending order not delivered or picked up is
                    // kept.
                    FlyBuyHelper.FlyBuyOrderState.Empty, FlyBuyHelper.FlyBuyOrderState.Error -> {
                        // post orders without FlyBuy data
                        viewModel.postCurrentOrders(emptyList(), emptyList(), currentOrderList)
                    }
                    is FlyBuyHelper.FlyBuyOrderState.Success -> {
                        // orders fetched: must query FlyBuyCore instance
                        viewModel.postCurrentOrders(FlyBuyCore.orders.all, FlyBuyCore.orders.open, currentOrderList)
                    }
                }
            }
        }
    }
}
