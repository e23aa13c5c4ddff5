package com.welvozo.squishedpea.checkout.helper

import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.checkout.data.repository.OrderRepository
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Provider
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

    /** The order number of the order built on [basketId]; empty for another basket or before one is placed. */
    fun orderNumber(basketId: String): String = if (basketId == this.basketId) orderNumber.orEmpty() else ""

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

    /** Gives the order repository; set by the app component, which builds both. */
    lateinit var orderRepositoryProvider: Provider<OrderRepository>

    val orderRepository: OrderRepository
        get() = orderRepositoryProvider.get()

    /** The current orders' baskets and statuses, as last loaded by [OrderRepository.fetchCurrentOrders]. */
    val currentOrdersFlow = MutableStateFlow<List<WorkingOrder?>>(emptyList())

    /** The current orders as the server last sent them, for the add-to-order sheet; null until loaded. */
    var loadedCurrentOrders: List<GetOrderStatusV2Query.CurrentOrder?>? = null

    /** Counts the order loads; each load emits once. */
    val orderStatusFlow = MutableStateFlow(0)

    /** The pending orders, and those of them still before their cutoff; null until loaded. */
    var pendingOrders: List<GetOrderStatusV2Query.PendingOrder?>? = null
    var ordersBeforeCutoff: List<GetOrderStatusV2Query.PendingOrder?>? = null

    /** Set when starting a new order failed. */
    var orderStartError: Boolean = false

    fun hasOrderStartError(): Boolean = orderStartError

    /** Loads the shopper's orders. */
    suspend fun fetchOrders() {
        orderRepository.fetchCurrentOrders()
    }

    /** A current order's basket and status. */
    data class WorkingOrder(val basketId: String?, val temporaryOrderStatus: TemporaryOrderStatus?)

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
