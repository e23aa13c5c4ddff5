package com.welvozo.squishedpea.cart.data.model.repository

import com.welvozo.squishedpea.SetCommentMutation
import com.welvozo.squishedpea.UpdateCartItemsMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.datasource.CartRemoteDataSource
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.type.CartItemInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The shopper's cart: the last cart details the server sent, and the calls that change it, run on
 * the injected dispatcher for the basket the shared [Order] holds.
 */
class CartRepository(
    private val remoteDataSource: CartRemoteDataSource,
    private val order: Order,
    private val dispatcher: CoroutineDispatcher
) {
    /** Values screens keep across the cart's updates, by key (e.g. the last add-to-cart status). */
    val stateCache = StateCache()

    class StateCache {
        private val values = mutableMapOf<String, Any?>()

        fun read(key: String): Any? = values[key]

        fun write(value: Any?, key: String) {
            values[key] = value
        }
    }

    /** The last cart the server sent; null until one is loaded. */
    var cartDetails: CartDetails? = null

    /** The cart's id, or an empty string before a cart is loaded. */
    fun cartId(): String = cartDetails?.cartId.orEmpty()

    suspend fun addOrDeleteCartItemNote(
        productId: String,
        note: String
    ): PeapodResult<SetCommentMutation.SetCartItemComment> = withContext(dispatcher) {
        remoteDataSource.addOrDeleteCartItemNote(basketId(), productId, note)
    }

    /** Makes [basketId] the shopper's primary basket; the operation takes the basket alone, so [selectedStoreId] is not sent. */
    suspend fun setPrimaryBasket(basketId: String, selectedStoreId: Int?) = withContext(dispatcher) {
        remoteDataSource.setPrimaryBasket(basketId)
    }

    /** Sets whether the basket's items may be substituted (the cart's switch). */
    suspend fun setCartSubsPreference(allowed: Boolean) = withContext(dispatcher) {
        remoteDataSource.setCartSubsPreference(basketId(), allowed)
    }

    /** Loads the cart; on success [cartDetails] holds it. */
    suspend fun getCartItems(): PeapodResult<CartDetails> = withContext(dispatcher) {
        remoteDataSource.getCartItems(basketId()).also {
            if (it is PeapodResult.Success) cartDetails = it.data
        }
    }

    /**
     * Sets one product's quantity (0 removes it); on success [cartDetails] holds the updated cart
     * and the result carries the server's messages about items it could not change.
     */
    suspend fun updateCartItem(
        productId: String,
        quantity: Int
    ): PeapodResult<UpdateCartItemsMutation.UpdateCartItemsV2> = withContext(dispatcher) {
        remoteDataSource.updateCartItems(
            basketId(),
            listOf(CartItemInput(productId = productId, quantity = quantity))
        ).also {
            if (it is PeapodResult.Success) cartDetails = it.data.cart?.cartDetails
        }
    }

    /**
     * The open basket's id as the server gives it for the current session (a sign-in changes it),
     * kept in [Order]; the kept one when the server gives none.
     */
    private suspend fun basketId(): String =
        remoteDataSource.getCurrentBasketId()?.also { order.basketId = it } ?: order.basketId.orEmpty()

    /** The products recommended beside the last cart loaded (complete your cart), each with its cart quantity. */
    suspend fun getCompleteYourCart(cardNumber: String, serviceLocationId: String): List<ProductData> = withContext(dispatcher) {
        val quantities = cartQuantities()
        remoteDataSource.getCompleteYourCart(cardNumber, quantities.keys.toList(), order.orderId.orEmpty(), 10, serviceLocationId)
            .map { it.toListingProduct(quantities[it.prodId?.toString()] ?: 0) }
    }

    /** The quantity of each product in the last cart loaded, by product id. */
    fun cartQuantities(): Map<String, Int> =
        cartDetails?.items.orEmpty().filterNotNull().associate {
            it.productId.toString() to (it.quantity ?: 0)
        }

    /** The outcome of [deleteCartItems]: "SUCCESS" or "ERROR", and the server's messages. */
    data class CartDeleteResult(val status: String?, val messages: List<String>?)

    /**
     * Removes the products whose ids [productIds] lists, joined by ", ", by setting their
     * quantities to 0; on success [cartDetails] holds the updated cart.
     */
    suspend fun deleteCartItems(productIds: String): CartDeleteResult? = withContext(dispatcher) {
        val items = productIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .map { CartItemInput(productId = it, quantity = 0) }
        when (val result = remoteDataSource.updateCartItems(basketId(), items)) {
            is PeapodResult.Success -> {
                cartDetails = result.data.cart?.cartDetails
                CartDeleteResult("SUCCESS", null)
            }
            is PeapodResult.ErrorResponse -> CartDeleteResult("ERROR", result.errors?.map { it.message })
            else -> CartDeleteResult("ERROR", null)
        }
    }
}
