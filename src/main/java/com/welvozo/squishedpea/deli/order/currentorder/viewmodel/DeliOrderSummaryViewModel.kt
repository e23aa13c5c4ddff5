package com.welvozo.squishedpea.deli.order.currentorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.welvozo.squishedpea.PlaceDeliOrderMutation
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * The deli order summary: the cart's items and total, the pickup information and the state of
 * placing the order.
 */
class DeliOrderSummaryViewModel(
    private val serverClient: ApolloClient,
    private val liveSharedPreferences: LiveSharedPreferences,
    private val deliCart: DeliCart
) : ViewModel() {

    enum class OrderState {
        LOADING,
        SUCCESS,
        ERROR,
        FAILURE
    }

    sealed class UIState {
        object UpdatePickUpInfo : UIState()
        data class UpdateCartListAndTotalInfo(val cartItems: List<DeliCartItem>, val totalPrice: String) : UIState()
    }

    /** The products in the deli cart. */
    val cartItems = ArrayList<DeliCartItem>()

    /** Whether the order needs a phone number before it can be placed. */
    var isPhoneNumberRequired: Boolean = false

    private val mutableOrderSummary = MutableLiveData<UIState>()

    val orderSummary: LiveData<UIState> = mutableOrderSummary

    private val mutableOrderState = MutableLiveData<OrderState>()

    val orderState: LiveData<OrderState> = mutableOrderState

    /** The deli store the order is picked up at, as the store search saved it. */
    val selectedStore: Store?
        get() = liveSharedPreferences.sharedPreferences.getString("UserSelectedStore", null)
            ?.let { Gson().fromJson(it, Store::class.java) }

    /** The pickup slot's time ("09:00 - 10:00" parts), null before one is picked. */
    val pickupTime: Pair<String, String>?
        get() = deliCart.pickupSlot?.let { it.timeStart.substringAfter('T').take(5) to it.timeEnd.substringAfter('T').take(5) }

    /** The id the server gave the last order placed. */
    var placedOrderId: String? = null

    /** Publishes the pickup information of the order. */
    fun loadOrderSummary() {
        mutableOrderSummary.value = UIState.UpdatePickUpInfo
    }

    /** Publishes the cart's items with their total price. */
    fun loadCartItems() {
        cartItems.clear()
        cartItems.addAll(deliCart.items.value.orEmpty())
        val total = cartItems.sumOf { it.price * it.quantity }
        mutableOrderSummary.value =
            UIState.UpdateCartListAndTotalInfo(cartItems.toList(), String.format(Locale.US, "%.2f", total))
    }

    /**
     * Places the cart's order for pickup at the deli store at the picked slot, with [phone] when
     * one was entered. The server's refusal is a FAILURE, a lost connection an ERROR; a placed
     * order empties the cart.
     */
    fun placeOrder(phone: String?) {
        val storeNumber = selectedStore?.id
        val slot = deliCart.pickupSlot
        if (storeNumber == null || slot == null || cartItems.isEmpty()) {
            mutableOrderState.value = OrderState.FAILURE
            return
        }
        mutableOrderState.value = OrderState.LOADING
        viewModelScope.launch {
            try {
                val response = serverClient.mutation(
                    PlaceDeliOrderMutation(
                        storeNumber = storeNumber,
                        slotId = slot.id,
                        phone = phone?.takeIf { it.isNotBlank() },
                        productIds = cartItems.map { it.productId },
                        quantities = cartItems.map { it.quantity }
                    )
                ).execute()
                val order = response.data?.placeDeliOrder
                if (order?.orderId != null && !response.hasErrors()) {
                    placedOrderId = order.orderId
                    deliCart.keepPlacedOrder(order.orderId, cartItems.toList())
                    deliCart.clear()
                    mutableOrderState.value = OrderState.SUCCESS
                } else {
                    mutableOrderState.value = OrderState.FAILURE
                }
            } catch (e: Exception) {
                Timber.e(e)
                mutableOrderState.value = OrderState.ERROR
            }
        }
    }
}
