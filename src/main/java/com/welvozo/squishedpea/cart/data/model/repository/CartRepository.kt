package com.welvozo.squishedpea.cart.data.model.repository

import com.welvozo.squishedpea.SetCommentMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.datasource.CartRemoteDataSource
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.fragment.CartDetails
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
    /** The last cart the server sent; null until one is loaded. */
    var cartDetails: CartDetails? = null

    /** The cart's id, or an empty string before a cart is loaded. */
    fun cartId(): String = cartDetails?.cartId.orEmpty()

    suspend fun addOrDeleteCartItemNote(
        productId: String,
        note: String
    ): PeapodResult<SetCommentMutation.SetCartItemComment> = withContext(dispatcher) {
        remoteDataSource.addOrDeleteCartItemNote(order.basketId.orEmpty(), productId, note)
    }
}
