/*
 * Serves as a single-use result handler for FlyBuy customer calls, reading the incoming value as a
 * customer-update state or a customer-creation state depending on its private switchId. On success
 * it passes the stored redemption code, FlyBuy order and both order lists to the view model's
 * submitRedemptionCode. On every other outcome it falls back to updatePendingOrders with the
 * pending list and null.
 */
package com.welvozo.squishedpea.orderstatus.viewmodel

import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order

/**
 * switchId is set only by the public constructor used: 0 for update results and 1 for creation
 * results. The two constructors are told apart by the order of their parameter types, so argument
 * order decides which kind of handler is built.
 */
class FlyBuyCustomerCallback private constructor(
    private val viewModel: OrderStatusViewModel,
    private val redemptionCode: String,
    private val flyBuyOrder: Order,
    private val pendingOrderList: List<Any>,
    private val flyBuyEligibleOrders: List<Any>,
    private val switchId: Int
    ) : (Any?) -> Unit {
    // Handles a customer update result
    constructor(viewModel: OrderStatusViewModel, pendingOrderList: List<Any>, redemptionCode: String,
                flyBuyOrder: Order, flyBuyEligibleOrders: List<Any>
    ): this(viewModel, redemptionCode, flyBuyOrder, pendingOrderList, flyBuyEligibleOrders, 0)

    // Handles a customer creation result
    constructor(viewModel: OrderStatusViewModel, redemptionCode: String, flyBuyOrder: Order,
                flyBuyEligibleOrders: List<Any>, pendingOrderList: List<Any>
    ): this(viewModel, redemptionCode, flyBuyOrder, pendingOrderList, flyBuyEligibleOrders, 1)

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                // The unchecked cast throws ClassCastException if the value is not an update
                // state, for example when a creation state is passed to a handler built with
                // switchId 0.
                when (value as FlyBuyHelper.FlyBuyCustomerUpdateState) {
                    is FlyBuyHelper.FlyBuyCustomerUpdateState.Success -> {
                        viewModel.submitRedemptionCode(
                            redemptionCode,
                            flyBuyOrder,
                            flyBuyEligibleOrders,
                            pendingOrderList
                        )
                    }
                    FlyBuyHelper.FlyBuyCustomerUpdateState.Error -> {
                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )
                    }
                }
            }
            1 -> {
                when (val customerState = value as FlyBuyHelper.FlyBuyCustomerCreateState) {
                    is FlyBuyHelper.FlyBuyCustomerCreateState.Success -> {
                        viewModel.submitRedemptionCode(redemptionCode, flyBuyOrder, flyBuyEligibleOrders, pendingOrderList)
                    }
                    FlyBuyHelper.FlyBuyCustomerCreateState.Error -> {
                        viewModel.updatePendingOrders(
                            pendingOrderList,
                            null
                        )
                    }
                    // An empty customer gets the same fallback as an error, so no redemption code
                    // is submitted.
                    FlyBuyHelper.FlyBuyCustomerCreateState.CustomerEmpty -> {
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
