/*
 * Changes cart quantities for hero banner products and reports each outcome to the UI. The add
 * path and the remove path both call the cart, and both pass the cart response to
 * handleCartUpdate. That function turns the response's status code into an AddToCartStatus on the
 * status LiveData and may emit a tagged message on messageFlow. All cart calls run in
 * viewModelScope, so each result is posted from that coroutine. updateProductQuantity is a pure
 * helper that rebuilds a product list with one changed quantity.
 */
package com.welvozo.squishedpea.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.cart.viewmodel.HashCombiner
import com.welvozo.squishedpea.fragment.CartUpdateMessages
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.save.data.model.AddToCartStatus
import com.welvozo.squishedpea.utils.extension.isQuantityAboveLimit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HeroBannerViewModel(private val user: User,private val cart: Cart) : ViewModel() {
    private val mutableStatus = MutableLiveData<AddToCartStatus>()
    val status: LiveData<AddToCartStatus> = mutableStatus
    /**
     * With no replay, a collector only gets messages emitted after it subscribes; the single extra
     * buffer slot lets an emission go through while a subscriber is still handling the previous
     * one.
     */
    val messageFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)


    companion object {
        private fun handleCartUpdate(
            model: HeroBannerViewModel,
            messages: CartUpdateMessages,
            quantity: Int,
            oldQty: Int,
            updatedQty: Int
        ) {
            val status = model.mutableStatus
            val statusCode = messages.c

            // A null or blank code leaves both the status and the flow untouched.
            if (statusCode == null || statusCode.isBlank()) {
                return
            }
            val productID = messages.b
                val flow = model.messageFlow
                when (statusCode) {
                    "SUCCESS" -> {
                        status.value = AddToCartStatus.UpdateQtySuccess(quantity, updatedQty)
                    }
                    "WARNING" -> {
                        // Both branches post the same status and differ only in the tag: a
                        // quantity of 25 emits "ALERT", while 20 (not above 20) emits "EMPTY".
                        if (quantity > 20) {
                            status.value = AddToCartStatus.UpdateQtySuccess(quantity, updatedQty)
                            if (productID != null) {
                                HashCombiner.emit("ALERT", productID,flow)

                            }
                        } else {
                            status.value = AddToCartStatus.UpdateQtySuccess(quantity, updatedQty)
                            if (productID != null) {
                                HashCombiner.emit("EMPTY", productID,flow)

                            }
                        }
                    }
                    "RESTRICTION" -> {
                        // Reports oldQty instead of the requested quantity, so observers fall back
                        // to the previous cart value.
                        status.value = AddToCartStatus.UpdateQtySuccess(oldQty, updatedQty)
                        if (productID != null) {
                            HashCombiner.emit("EMPTY", productID,flow)

                        }
                    }
                    "SLOT_PRODUCT_RESTRICTION" -> {
                        status.value = AddToCartStatus.ProductRestriction(statusCode, updatedQty)
                    }
                    else -> {
                        // Any code not matched above counts as a failure and reports oldQty.
                        status.value = AddToCartStatus.UpdateFailed(oldQty, updatedQty)
                        if (productID != null) {
                            HashCombiner.emit("EMPTY", productID,flow)

                        }
                    }
                }
        }

        // Returns a new list in which only the product at position carries the new cartQuantity;
        // for an out-of-range position, such as 3 in a two-item list, the original list is
        // returned unchanged.
        fun updateProductQuantity(
            position: Int,
            quantity: Int,
            products: List<HeroBannerAssociatedProduct>
        ): List<HeroBannerAssociatedProduct> {
            val mutableProducts = products.toMutableList()
            // The first constructor parameter is left at its default value
            mutableProducts.getOrNull(position)?.let { product ->
                mutableProducts[position] = HeroBannerAssociatedProduct(
                    productId = product.productId,
                    name = product.name,
                    cartQuantity = quantity,
                    isAvailable = product.isAvailable,
                    isOnSale = product.isOnSale,
                    price = product.price,
                    regularPrice = product.regularPrice,
                    salePrice = product.salePrice,
                    image = product.image,
                    tags = product.tags,
                    badges = product.badges,
                    tileState = product.tileState
                )
            } ?: return products
            return mutableProducts
        }

        fun addToCart(
            model: HeroBannerViewModel,
            productID: String,
            cartQuantity: Int,
            updatedQty: Int,
            quantity: Int
        ) {
            // The store ID is read once, before the coroutine starts, and both cart calls below
            // reuse it.
            val storeId = model.user.p
            model.viewModelScope.launch {
                val updateCartResponse = model.cart.setProductQuantity(
                    quantity,
                    productID, storeId
                )
                val updatedDetails = model.cart.details
                // The limit is checked against the cart details after the update, so the new
                // quantity has already been applied when this test runs.
                if (isQuantityAboveLimit(
                        updatedDetails,
                        productID
                    )
                ) {
                    // Restore the previous quantity when the order total limit is exceeded
                    model.cart.setProductQuantity(cartQuantity, productID, storeId)
                    // The earlier cartQuantity is reported, and handleCartUpdate is skipped in
                    // this branch.
                    model.mutableStatus.value = AddToCartStatus.UpdateFailed(cartQuantity,
                        updatedQty)
                    val messages =
                        "Order total has exceeded the allowable maximum."
                    // Here the text of the message goes through the argument that the other emit
                    // calls fill with a product ID.
                    HashCombiner.emit("EMPTY", messages,model.messageFlow)
                } else {
                    // A null response posts no status and emits no message.
                    updateCartResponse?.let { response ->
                        handleCartUpdate(
                            model,
                            messages = response,
                            quantity,
                            cartQuantity,
                            updatedQty
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job; a requestedQuantity above zero sets that quantity, and zero or
     * less removes the item through cartRepository.
     */
    fun removeFromCart(
        cartQuantity: Int,
        updatedQty: Int,
        itemNumber: String,
        requestedQuantity: Int,
    ) = viewModelScope.launch {
            val response = if (requestedQuantity > 0) {
                cart.setProductQuantity(
                    requestedQuantity, itemNumber,
                    user.p
                )
            } else {
                cart.cartRepository.removeProduct(itemNumber)
            }
            // requestedQuantity is passed as the quantity, so a "WARNING" after a removal
            // (quantity 0) takes the "EMPTY" branch.
            response?.let { response ->
                handleCartUpdate(this@HeroBannerViewModel, response, requestedQuantity, cartQuantity, updatedQty)
            }
        }
}
