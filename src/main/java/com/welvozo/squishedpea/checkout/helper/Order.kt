package com.welvozo.squishedpea.checkout.helper

import com.welvozo.squishedpea.type.TemporaryOrderStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shopper's current order, shared by the whole app: the cart, checkout, time slots and order
 * status read its ids from here. Both stay null until an order is started.
 */
@Singleton
class Order @Inject constructor() {
    var orderId: String? = null

    var basketId: String? = null

    var orderNumber: String? = null

    /** The id analytics report the order's transaction under; empty until an order is placed. */
    var transactionId: String = ""

    /** Whether a driver tip may be added to this order. */
    var isTipAllowed: Boolean = false

    /** The shopper's submitted orders that are not yet fulfilled. */
    var activeOrders: List<CurrentOrder?>? = null

    /** The current orders with their status and editing state. */
    var currentOrders: List<CurrentOrder?>? = null

    /** The totals of the order being built; null until the server sends them. */
    var orderSummary: OrderSummary? = null

    /** Products of the order, as analytics events list them. */
    var products: List<Map<String, Any?>> = emptyList()

    fun analyticsProducts(): List<Map<String, Any?>> = products

    /** Recomputes [OrderSummary.total] from the summary's parts. */
    fun refreshTotals() {
        val summary = orderSummary ?: return
        orderSummary = summary.copy(
            total = (summary.subtotal ?: 0.0) + (summary.fees ?: 0.0) + (summary.tax ?: 0.0)
        )
    }

    data class CurrentOrder(val orderInformation: OrderInformation?)

    data class OrderInformation(
        val orderId: String? = null,
        val temporaryOrderStatus: TemporaryOrderStatus? = null,
        val isEditing: Boolean? = null
    )

    data class OrderSummary(
        val subtotal: Double? = null,
        val fees: Double? = null,
        val tax: Double? = null,
        val snapAmount: Double? = null,
        val total: Double? = null
    )
}
