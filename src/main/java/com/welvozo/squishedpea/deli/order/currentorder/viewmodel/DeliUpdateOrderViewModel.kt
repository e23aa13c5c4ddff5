package com.welvozo.squishedpea.deli.order.currentorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.RemoveDeliOrderItemMutation
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Changes the deli order last placed ahead: its items as the server keeps them, and the removal of one.
 */
class DeliUpdateOrderViewModel(
    private val serverClient: ApolloClient,
    private val deliCart: DeliCart
) : ViewModel() {

    enum class UpdateState {
        LOADING,
        SUCCESS,
        ERROR,
        FAILURE
    }

    /** The placed order's items. */
    val orderItems = deliCart.placedItems

    private val mutableUpdateState = MutableLiveData<UpdateState>()

    val updateState: LiveData<UpdateState> = mutableUpdateState

    /**
     * Takes the item [itemId] out of the placed order; once the server has changed the order, the
     * screen's rows follow it. The server's refusal is a FAILURE, a lost connection an ERROR.
     */
    fun deleteItem(itemId: String) {
        val orderId = deliCart.placedOrderId ?: return
        mutableUpdateState.value = UpdateState.LOADING
        viewModelScope.launch {
            try {
                val response = serverClient.mutation(RemoveDeliOrderItemMutation(orderId, itemId)).execute()
                if (response.data?.removeDeliOrderItem?.orderId != null && !response.hasErrors()) {
                    deliCart.keepPlacedOrder(orderId, deliCart.placedItems.value.orEmpty().filter { it.itemId != itemId })
                    mutableUpdateState.value = UpdateState.SUCCESS
                } else {
                    mutableUpdateState.value = UpdateState.FAILURE
                }
            } catch (e: Exception) {
                Timber.e(e)
                mutableUpdateState.value = UpdateState.ERROR
            }
        }
    }
}
