package com.welvozo.squishedpea.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.GetOrderHistoryQuery
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.view.UiState
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.orderstatus.viewmodel.currentOrderRows
import com.welvozo.squishedpea.type.OrderHistoryFilter
import com.welvozo.squishedpea.type.OrderHistorySort
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The signed-in user's current orders, then the completed ones, filtered by how they were fulfilled
 * and sorted by date.
 */
class OrderHistoryViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>,
    private val user: User,
    private val order: Order
) : ViewModel() {

    private val _screenState = MutableLiveData<UiState<String>>()
    val screenState: LiveData<UiState<String>> = _screenState

    private val _orderHistory = MutableLiveData<List<OrderHistoryData>>()
    val orderHistory: LiveData<List<OrderHistoryData>> = _orderHistory

    /** The current orders, loaded once; a filter or sort applies to the completed orders below them. */
    private var currentOrders: List<OrderHistoryData>? = null

    private var loadJob: Job? = null

    init {
        applyFilterAndSort(arrayListOf(), OrderHistorySort.NEWEST)
    }

    /** Reloads the completed orders under the current ones; an empty filter list means every kind of order. */
    fun applyFilterAndSort(filterType: ArrayList<String>, sortBy: OrderHistorySort) {
        val filters = filterType.mapNotNull { name -> OrderHistoryFilter.values().firstOrNull { it.rawValue == name } }
            .ifEmpty { listOf(OrderHistoryFilter.INSTORE, OrderHistoryFilter.DELIVERY, OrderHistoryFilter.PICKUP) }
        _screenState.value = UiState.Loading
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val current = currentOrders ?: loadCurrentOrders().also { currentOrders = it }
                val response = serverClient.get()
                    .query(GetOrderHistoryQuery(user.loyaltyId, filters, sortBy))
                    .execute()
                val orders = response.data?.orderHistory.orEmpty().mapNotNull { it?.toCompletedOrder() }
                // A shopper without any completed order gets no header (without current ones either,
                // the screen's empty state); a filter that finds nothing keeps its header, so the
                // filter can be changed.
                _orderHistory.value = current + if (orders.isEmpty() && filterType.isEmpty()) emptyList()
                    else listOf<OrderHistoryData>(OrderHistoryData.CompletedOrderHeaderFilter(orders.size)) + orders
                _screenState.value =
                    if (response.hasErrors()) UiState.Failure(response.errors?.firstOrNull()?.message) else UiState.Success
            } catch (e: ApolloException) {
                _screenState.value = UiState.Failure(e.message)
            }
        }
    }

    /** The shopper's current orders, as the current orders screen lists them (CurrentOrdersViewModel). */
    private suspend fun loadCurrentOrders(): List<OrderHistoryData> {
        order.fetchOrders()
        return order.currentOrderRows()
    }

    private fun GetOrderHistoryQuery.OrderHistory.toCompletedOrder(): OrderHistoryData.CompletedOrderHistory? =
        onDirectOrderHistory?.let {
            OrderHistoryData.CompletedOrderHistory(it.orderId, it.orderDate, it.serviceType, it.basketId, it.deliveryDate)
        } ?: onInStoreOrderHistory?.let {
            OrderHistoryData.CompletedOrderHistory(it.orderId, it.orderDate, it.serviceType, it.basketId, it.deliveryDate)
        }
}
