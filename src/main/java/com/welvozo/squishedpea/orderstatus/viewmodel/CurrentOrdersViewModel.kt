/*
 * Builds the current-orders list, merging the loaded current orders with pending orders that are
 * not finished. On creation it marks loading and converts the loaded orders to rows. If there are
 * no pending orders it posts those rows at once; otherwise it logs into FlyBuy with a
 * CurrentOrdersLoadCallback, which later calls postCurrentOrders. postCurrentOrders filters and
 * appends the pending orders, then posts the list and clears loading. setPrimaryBasketId
 * separately asks the cart repository to set a primary basket and sends the response as a one-shot
 * event.
 */
package com.welvozo.squishedpea.orderstatus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order as FlyBuyOrder
import kotlinx.coroutines.launch

/** The loaded current orders as the lists' rows (the current orders screen's, My Orders'); none loaded gives none. */
fun Order.currentOrderRows(): List<OrderHistoryData.CurrentOrders> = loadedCurrentOrders.orEmpty().map {
    // Status is the first TemporaryOrderStatus whose rawValue matches, or null when none does.
    // These rows are always marked before cut-off and carry no progress.
    OrderHistoryData.CurrentOrders(
        orderId = it?.orderInformation?.orderId,
        date = it?.orderInformation?.date,
        status = TemporaryOrderStatus.values().firstOrNull { s -> s.rawValue == it?.orderInformation?.status },
        isBeforeCutOff = true,
        serviceType = it?.orderInformation?.serviceType,
        timeStart = it?.orderInformation?.timeStart,
        timeEnd = it?.orderInformation?.timeEnd,
        orderProgress = null,
        createdDate = it?.orderInformation?.createDate,
        basketId = it?.orderInformation?.basketId
    )
}

class CurrentOrdersViewModel(
    private val cartRepository: CartRepository,
    private val order: Order, private val user: User
) : ViewModel() {

    private val currentOrdersData = MutableLiveData<ArrayList<OrderHistoryData.CurrentOrders>>()
    val currentOrdersLiveData: MutableLiveData<ArrayList<OrderHistoryData.CurrentOrders>> = currentOrdersData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> = loadingData

    private val basketIdEvent = SingleLiveEvent<Any>()
    val basketIdLiveEvent: SingleLiveEvent<Any> = basketIdEvent

    /**
     * Declared above init so it is already set when init reads it, since property initializers and
     * init blocks run in order.
     */
    val pendingOrders: List<GetOrderStatusV2Query.PendingOrder?>? = order.pendingOrders

    init {
        loadingLiveData.value = true
        val currentOrderList = ArrayList(order.currentOrderRows())

        // Both a null list and an empty one skip the login, so only a non-empty pending list
        // triggers it.
        if (pendingOrders.isNullOrEmpty().not()) {
            // log in to FlyBuy before filtering the pending orders
            val basketId = order.basketId.orEmpty()
            // The login result, not this init, posts the list, so loading stays true until
            // postCurrentOrders runs.
            FlyBuyHelper.loginWithToken2(
                CurrentOrdersLoadCallback(
                    this,
                    currentOrderList
                ), basketId
            )
        } else {
            // no pending orders, post current orders
            currentOrdersData.value = currentOrderList
            loadingData.value = false
        }
    }

    fun postCurrentOrders(
        flyBuyAllOrders: List<FlyBuyOrder>,
        flyBuyOpenOrders: List<FlyBuyOrder>,
        currentOrderList: ArrayList<OrderHistoryData.CurrentOrders>
    ) {
        // For example, a pending order in state DELIVERED is dropped. So is one that FlyBuy lists
        // among all its orders but not among the open ones.
        val filteredOrders = pendingOrders?.filter {
            val orderProgressState = it?.orderInformation?.orderProgress?.orderState

            // Filter out Completed orders(completed/picked up)
            (orderProgressState == OrderState.DELIVERED || orderProgressState == OrderState.PICKUP_COMPLETE).not()
        }?.filter {
            val currentOrderId = it?.orderInformation?.orderId

            // keep orders unknown to FlyBuy, and orders FlyBuy still has open
            flyBuyAllOrders.any { order -> order.partnerIdentifier == currentOrderId }.not()
                    || flyBuyOpenOrders.any { order -> order.partnerIdentifier == currentOrderId }
        }

        // Pending rows go after the loaded rows, marked after cut-off, with their progress and an
        // empty basket id. A null pendingOrders adds nothing.
        filteredOrders?.run {
            currentOrderList.addAll(
                filteredOrders.map {
                    OrderHistoryData.CurrentOrders(
                        orderId = it?.orderInformation?.orderId,
                        date = it?.orderInformation?.date,
                        status = TemporaryOrderStatus.values().firstOrNull { s -> s.rawValue == it?.orderInformation?.status },
                        isBeforeCutOff = false,
                        serviceType = it?.orderInformation?.serviceType,
                        timeStart = it?.orderInformation?.timeStart,
                        timeEnd = it?.orderInformation?.timeEnd,
                        orderProgress = it?.orderInformation?.orderProgress,
                        createdDate = it?.orderInformation?.createDate,
                        basketId = "",
                    )
                })
        }

        // postValue works from any thread, unlike the value setter used in init. The list passed
        // in is changed in place and then posted.
        currentOrdersData.postValue(currentOrderList)
        loadingData.postValue(false)
    }

    fun setPrimaryBasketId(basketId: String) {
        viewModelScope.launch {
            loadingData.value = true
            val response =
                cartRepository.setPrimaryBasket(basketId = basketId, selectedStoreId = null)
            // The repository response is sent unchanged, and loading returns to false once the
            // call finishes inside viewModelScope.
            basketIdEvent.value = response
            loadingData.value = false
        }
    }
}
