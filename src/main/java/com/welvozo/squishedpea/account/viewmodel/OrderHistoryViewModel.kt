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
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.type.OrderHistoryFilter
import com.welvozo.squishedpea.type.OrderHistorySort
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in user's completed orders, filtered by how they were fulfilled and sorted by date.
 */
class OrderHistoryViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>,
    private val user: User
) : ViewModel() {

    private val _screenState = MutableLiveData<UiState<String>>()
    val screenState: LiveData<UiState<String>> = _screenState

    private val _orderHistory = MutableLiveData<List<OrderHistoryData>>()
    val orderHistory: LiveData<List<OrderHistoryData>> = _orderHistory

    init {
        applyFilterAndSort(arrayListOf(), OrderHistorySort.NEWEST)
    }

    /** Reloads the completed orders; an empty filter list means every kind of order. */
    fun applyFilterAndSort(filterType: ArrayList<String>, sortBy: OrderHistorySort) {
        val filters = filterType.mapNotNull { name -> OrderHistoryFilter.values().firstOrNull { it.rawValue == name } }
            .ifEmpty { listOf(OrderHistoryFilter.INSTORE, OrderHistoryFilter.DELIVERY, OrderHistoryFilter.PICKUP) }
        _screenState.value = UiState.Loading
        viewModelScope.launch {
            try {
                val response = serverClient.get()
                    .query(GetOrderHistoryQuery(user.loyaltyId, filters, sortBy))
                    .execute()
                val orders = response.data?.orderHistory.orEmpty().mapNotNull { it?.toCompletedOrder() }
                // A shopper without any order gets no list (the screen's empty state); a filter that
                // finds nothing keeps its header, so the filter can be changed.
                _orderHistory.value = if (orders.isEmpty() && filterType.isEmpty()) emptyList()
                    else listOf<OrderHistoryData>(OrderHistoryData.CompletedOrderHeaderFilter(orders.size)) + orders
                _screenState.value =
                    if (response.hasErrors()) UiState.Failure(response.errors?.firstOrNull()?.message) else UiState.Success
            } catch (e: ApolloException) {
                _screenState.value = UiState.Failure(e.message)
            }
        }
    }

    private fun GetOrderHistoryQuery.OrderHistory.toCompletedOrder(): OrderHistoryData.CompletedOrderHistory? =
        onDirectOrderHistory?.let {
            OrderHistoryData.CompletedOrderHistory(it.orderId, it.orderDate, it.serviceType, it.basketId, it.deliveryDate)
        } ?: onInStoreOrderHistory?.let {
            OrderHistoryData.CompletedOrderHistory(it.orderId, it.orderDate, it.serviceType, it.basketId, it.deliveryDate)
        }
}
