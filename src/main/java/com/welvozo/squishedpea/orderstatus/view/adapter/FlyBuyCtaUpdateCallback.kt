/*
 * Turns FlyBuy login and order-fetch results into the FlyBuy order that a FlyBuyCtaAdapter shows.
 * A successful or existing login starts an order fetch with a new instance of this callback, so
 * the fetch result comes back through the order branch. That branch picks a matching order and
 * stores it on the adapter. Every handled result ends with adapter.scheduleUpdate for the same
 * order status details, and data of any other type is ignored.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order

internal class FlyBuyCtaUpdateCallback(
    private val adapter: FlyBuyCtaAdapter,
    private val orderStatusDetails: OrderStatusViewModel.OrderStatusDetailsData
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val foundOrder: Order?

        when (data) {
            is FlyBuyHelper.FlyBuyLoginState -> {
                when (data) {
                    // once logged in, fetch orders, and allow subsequent callback to update adapter
                    is FlyBuyHelper.FlyBuyLoginState.LoggedInSuccess,
                    is FlyBuyHelper.FlyBuyLoginState.AlreadyLoggedIn -> {
                        // The adapter keeps its current flyBuyOrder until the fetch answers, and
                        // the update scheduled next redraws with that order.
                        FlyBuyHelper.fetchOrders(FlyBuyCtaUpdateCallback(adapter, orderStatusDetails))
                        adapter.scheduleUpdate(orderStatusDetails)
                        return
                    }
                    else -> {
                        // Any other login state clears the order, so a failed login shows no
                        // FlyBuy order.
                        adapter.flyBuyOrder = null
                        adapter.scheduleUpdate(orderStatusDetails)
                        return
                    }
                }
            }
            is FlyBuyHelper.FlyBuyOrderState -> {
                when (data) {
                    is FlyBuyHelper.FlyBuyOrderState.Success -> {
                        // Keeps the first order that meets three conditions: it is not completed,
                        // its partnerIdentifier equals the pending order's id, and its customerId
                        // is non-null and non-empty. With no match the adapter gets null. When the
                        // pending order or its id is null, only an order with a null
                        // partnerIdentifier matches.
                        foundOrder = data.orders
                            .filter { order -> order.customerState != "completed" }
                            .filter { order ->
                                val foundPendingOrder =
                                    orderStatusDetails.pendingOrder?.orderInformation?.orderId == order.partnerIdentifier
                                foundPendingOrder
                            }
                            .filter { order ->
                                order.customerId?.let { customerId ->
                                    customerId.isNotEmpty()
                                } ?: run { false }
                            }.firstOrNull()
                    }
                    is FlyBuyHelper.FlyBuyOrderState.Empty,
                    is FlyBuyHelper.FlyBuyOrderState.Error -> {
                        foundOrder = null
                    }
                }
                adapter.flyBuyOrder = foundOrder
                adapter.scheduleUpdate(orderStatusDetails)
                return
            }
        }
    }
}
