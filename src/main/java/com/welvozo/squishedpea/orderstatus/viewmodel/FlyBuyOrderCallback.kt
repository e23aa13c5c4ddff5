/*
 * Handles FlyBuy login and order-fetch results for the order status view model, with switchId
 * choosing how the incoming value is read. After login (switchId 0) it matches the open FlyBuy
 * orders cached by FlyBuyCore against the eligible pending orders by order id. If any match, they
 * go to handleFlyBuyOrders. If none match, it starts FlyBuyHelper.fetchOrders with a new instance
 * of itself set to switchId 1. A successful fetch is then sent to handleFlyBuyOrders, while an
 * error, an empty result or no logged-in customer all end in updatePendingOrders with the pending
 * list and null.
 */
package com.welvozo.squishedpea.orderstatus.viewmodel

import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import timber.log.Timber

class FlyBuyOrderCallback(
    private val viewModel: OrderStatusViewModel,
    private val flyBuyEligibleOrders: List<GetOrderStatusV2Query.PendingOrder?>,
    private val pendingOrderList: List<Any>,
    private val switchId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> { // value is the FlyBuy login state
                // The login state's content is never inspected; only the cast checks its type.
                // Which branch runs depends on currentCustomer() returning a customer.
                val flyBuyLoginState = value as FlyBuyHelper.FlyBuyLoginState
                val flyBuyFullOrders: MutableList<Order> =
                    mutableListOf()
                val flyBuyCurrentCustomer =
                    FlyBuyHelper.currentCustomer()
                if (flyBuyCurrentCustomer != null) {
                    Timber.d("FlyBuy customer (${flyBuyCurrentCustomer.id} / ${flyBuyCurrentCustomer.name}) logged in")

                    // Collect the cached open FlyBuy orders that match an eligible order
                    flyBuyEligibleOrders.forEach { flyBuyEligibleOrder ->
                        val flyBuyEligibleOrderList: List<Order> =
                            FlyBuyCore.orders.open.filter {
                                // A null eligible entry or a missing orderInformation gives a null
                                // id, which matches only orders whose partnerIdentifier is null.
                                // Example: eligible ids A and B with cached open orders A and C
                                // give one match, A. Two eligible entries with the same id add the
                                // same order twice.
                                flyBuyEligibleOrder?.orderInformation?.orderId == it.partnerIdentifier
                            }

                        flyBuyFullOrders.addAll(flyBuyEligibleOrderList)
                    }

                    if (flyBuyFullOrders.isNotEmpty()) {
                        Timber.d("Found ${flyBuyFullOrders.size} FlyBuy cached orders")
                        viewModel.handleFlyBuyOrders(
                            flyBuyFullOrders,
                            flyBuyEligibleOrders
                        )
                    } else {
                        Timber.d("No FlyBuy cached orders found: fetch orders")
                        // The follow-up callback carries the same lists but uses switchId 1, so
                        // the fetch result is cast to FlyBuyOrderState rather than to a login
                        // state.
                        FlyBuyHelper.fetchOrders(
                            FlyBuyOrderCallback(
                                viewModel,
                                flyBuyEligibleOrders,
                                pendingOrderList,
                                1
                            )
                        )
                    }
                } else {

                    Timber.d("No FlyBuy customer logged in")

                    // Without a logged-in customer, no cached or fetched FlyBuy orders are looked
                    // up, and the pending orders are shown with null FlyBuy data.
                    viewModel.updatePendingOrders(
                        pendingOrderList,
                        null
                    )

                }
            }
            1 -> { // value is the fetched FlyBuy order state
                when (val flybuyFullOrderState = value as FlyBuyHelper.FlyBuyOrderState) {
                    is FlyBuyHelper.FlyBuyOrderState.Success -> {
                        viewModel.handleFlyBuyOrders(
                            flybuyFullOrderState.orders,
                            flyBuyEligibleOrders
                        )
                    }
                    FlyBuyHelper.FlyBuyOrderState.Error -> {
                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )
                    }
                    FlyBuyHelper.FlyBuyOrderState.Empty -> {

                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )

                    }
                }
            }
            else -> {
                // Any switchId other than 0 or 1 handles the value exactly as switchId 1 does.
                when (val flybuyFullOrderState = value as FlyBuyHelper.FlyBuyOrderState) {
                    is FlyBuyHelper.FlyBuyOrderState.Success -> {
                        viewModel.handleFlyBuyOrders(
                            flybuyFullOrderState.orders,
                            flyBuyEligibleOrders
                        )
                    }
                    FlyBuyHelper.FlyBuyOrderState.Error -> {
                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )
                    }
                    FlyBuyHelper.FlyBuyOrderState.Empty -> {
                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )
                    }
                }
            }
        }
    }
}
