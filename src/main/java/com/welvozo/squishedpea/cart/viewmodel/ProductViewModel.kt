package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.dataclass.UpdateCartRequest
import com.welvozo.squishedpea.fragment.Product
import javax.inject.Inject

/**
 * The activity-scoped model every product list, detail screen and the cart share for changing
 * cart quantities. Each change ends in one [ProductUpdateState] on [updateStateLiveData], which
 * the screens read to redraw the row that sent it.
 */
class ProductViewModel @Inject constructor() : ViewModel() {

    sealed class ProductUpdateState {
        data class QuantityUpdateSuccess(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class QuantityUpdateError(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class QuantityReachedMax(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class ProductRestriction(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class CancelOrderDialog(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class ShowAddToOrderBottomSheet(val itemUpdateData: CartItemUpdateData) : ProductUpdateState()
        data class SendEpsilonEvent(val eventType: String) : ProductUpdateState()
        data class SnackBarMessage(
            val itemUpdateData: CartItemUpdateData,
            val message: String,
            val type: String?,
        ) : ProductUpdateState()
        object HapticFeedback : ProductUpdateState()
    }

    val updateStateLiveData = MutableLiveData<ProductUpdateState?>()

    /** Total quantity of the products this model has put in the cart. */
    val cartCount = MutableLiveData<Int>()

    /** The last update that came through the add-to-order confirmation. */
    val addToCartResult = MutableLiveData<CartItemUpdateData>()

    var omniCartId: String? = null

    private val quantities = linkedMapOf<Long, Int>()

    fun updateCartItem(cartItemUpdateData: CartItemUpdateData) {
        val maxQuantity = cartItemUpdateData.maxQuantity
        if (maxQuantity != null && maxQuantity > 0 && cartItemUpdateData.quantity > maxQuantity) {
            updateStateLiveData.value = ProductUpdateState.QuantityReachedMax(cartItemUpdateData)
            return
        }
        if (cartItemUpdateData.quantity > 0) {
            quantities[cartItemUpdateData.productId] = cartItemUpdateData.quantity
        } else {
            quantities.remove(cartItemUpdateData.productId)
        }
        cartCount.value = quantities.values.sum()
        updateStateLiveData.value = ProductUpdateState.QuantityUpdateSuccess(cartItemUpdateData)
    }

    /** Sends a change held back for confirmation; a missing request sends nothing. */
    fun updateCartItem(
        cartItemId: String,
        updateCartRequest: UpdateCartRequest?,
        isMovable: Boolean,
        updatedProductData: Product?
    ) {
        updateCartRequest?.let {
            updateCartItem(
                CartItemUpdateData(
                    productId = it.productId,
                    quantity = it.quantity,
                    cartItemId = cartItemId,
                    isMovable = isMovable,
                    updatedProductData = updatedProductData,
                )
            )
        }
    }

    /** An update confirmed in the add-to-order dialog. */
    fun addToCart(cartItemUpdateData: CartItemUpdateData) {
        updateCartItem(cartItemUpdateData)
        addToCartResult.value = cartItemUpdateData
    }
}
