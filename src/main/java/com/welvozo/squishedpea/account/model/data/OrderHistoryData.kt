/*
 * Defines the closed set of row kinds for an order-history list, so a `when` over them can be
 * exhaustive. Data classes carry the fields for completed, current and pending order rows and for
 * the completed-orders header count. The objects are singleton rows with no data.
 */
package com.welvozo.squishedpea.account.model.data

import com.welvozo.squishedpea.fragment.OrderInformation
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.ServiceTypeLong
import com.welvozo.squishedpea.type.TemporaryOrderStatus

sealed class OrderHistoryData {

    /**
     * Unlike the current and pending rows, this one uses ServiceTypeLong. All its fields are
     * nullable.
     */
    data class CompletedOrderHistory(
        val orderId: String?,
        val orderData: String?,
        val serviceType: ServiceTypeLong?,
        val basketId: String?,
        val deliveryDate: String?
    ) :
        OrderHistoryData()

    /**
     * orderCount is the only value this header row carries.
     */
    data class CompletedOrderHeaderFilter(val orderCount: Int) : OrderHistoryData()

    /**
     * A data-free placeholder row. Being an object, it is a single shared instance.
     */
    object CompletedOrderShimmer : OrderHistoryData()

    /**
     * isBeforeCutOff is the only non-nullable field in this row.
     */
    data class CurrentOrders(
        val orderId: String?,
        val date: String?,
        val status: TemporaryOrderStatus?,
        val serviceType: ServiceType?,
        val timeStart: String?,
        val timeEnd: String?,
        val orderProgress: OrderInformation.OrderProgress?,
        val createdDate: String?,
        val basketId: String?,
        val isBeforeCutOff: Boolean
    ) :
        OrderHistoryData()

    object PendingOrderHeader : OrderHistoryData()

    /**
     * Has the same fields as CurrentOrders minus basketId and isBeforeCutOff.
     */
    data class PendingOrderHistory(
        val orderId: String?,
        val date: String?,
        val status: TemporaryOrderStatus?,
        val serviceType: ServiceType?,
        val timeStart: String?,
        val timeEnd: String?,
        val orderProgress: OrderInformation.OrderProgress?,
        val createdDate: String?
    ) :
        OrderHistoryData()
}
