package com.welvozo.squishedpea.deli.order.currentorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import java.util.Locale

/**
 * The deli order summary: the cart's items and total, the pickup information and the state of
 * placing the order.
 */
class DeliOrderSummaryViewModel : ViewModel() {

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

    /** Publishes the pickup information of the order. */
    fun loadOrderSummary() {
        mutableOrderSummary.value = UIState.UpdatePickUpInfo
    }

    /** Publishes the cart's items with their total price. */
    fun loadCartItems() {
        val total = cartItems.sumOf { it.price * it.quantity }
        mutableOrderSummary.value =
            UIState.UpdateCartListAndTotalInfo(cartItems.toList(), String.format(Locale.US, "%.2f", total))
    }
}
