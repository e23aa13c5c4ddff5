package com.welvozo.squishedpea.cart.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.checkout.data.repository.OrderRepository

/**
 * The cart screen's model: what the cart holds and how it may be checked out ([cartState]),
 * how far it is from the order minimum, and the outcome of promo code and item note changes.
 */
class CartViewModel(
    application: Application,
    val cartRepository: CartRepository,
    val orderRepository: OrderRepository
) : AndroidViewModel(application) {

    sealed class CartState {
        object EmptyUnauthenticated : CartState()
        object EmptyAuthenticated : CartState()
        data class HasItemsUnauthenticated(val isEnabled: Boolean) : CartState()
        data class HasItemsAuthenticated(val isEnabled: Boolean) : CartState()
        data class HasActiveSingleCurrentOrderAuthenticated(val isEnabled: Boolean) : CartState()
        object HasActiveMultipleCurrentOrdersAuthenticated : CartState()
    }

    sealed class OrderMinimumState {
        /** The cart's [itemCount] and [subtotal] against the store's [minimumAmount]. */
        data class OrderMinimum(
            val itemCount: Int?,
            val subtotal: Double?,
            val minimumAmount: Double?
        ) : OrderMinimumState()
    }

    sealed class PromoCodeState {
        object Applying : PromoCodeState()
        data class Applied(val promoCode: String) : PromoCodeState()
        data class Error(val message: String) : PromoCodeState()
        object PromoCodeRemoved : PromoCodeState()
    }

    sealed class AddOrDeleteCartItemNoteState {
        object AddOrDeleteCartItemNoteSuccess : AddOrDeleteCartItemNoteState()
        data class AddOrDeleteCartItemNoteFailed(val errorMessage: String) : AddOrDeleteCartItemNoteState()
    }

    val cartState = MutableLiveData<CartState>()

    val orderMinimumState = MutableLiveData<OrderMinimumState>()

    val promoCodeState = MutableLiveData<PromoCodeState>()

    val addOrDeleteCartItemNoteState = MutableLiveData<AddOrDeleteCartItemNoteState>()

    val isLoading = MutableLiveData(false)

    /** The promo code the server last accepted. */
    var appliedPromoCode: String? = null

    /** Messages for the promo code error statuses, filled on the first error. */
    val promoErrorMessages = mutableMapOf<String, String>()

    fun applicationContext(): Application = getApplication()
}
