package com.welvozo.squishedpea.cart.helper

import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.login.helper.User
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The shopper's cart as the screens read it: the last details the server sent for the signed-in
 * [user]'s basket, refreshed through [cartRepository] on [dispatcher]. The two lazy providers are
 * resolved only when first used (see Cart_Factory).
 */
class Cart(
    val cartRepository: CartRepository,
    val user: User,
    val firstLazy: Lazy<*>,
    val secondLazy: Lazy<*>,
    val dispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /** The last cart loaded; null until one is. */
    val details: CartDetails?
        get() = cartRepository.cartDetails

    val cartDetails: CartDetails?
        get() = details

    /** True while the last cart loaded has no items (or none is loaded). */
    val isCartEmpty: Boolean
        get() = details?.items.isNullOrEmpty()

    /** Loads the cart again; [details] holds it once the server answers. */
    fun fetch() {
        scope.launch { cartRepository.getCartItems() }
    }

    /** The id analytics report a basket's order under: the basket id itself. */
    fun getTransactionId(basketId: String): String = basketId

    /** Removes every item of the last cart loaded; returns once the server has answered. */
    suspend fun empty() {
        val ids = details?.items.orEmpty().mapNotNull { it?.productId?.toString() }
        if (ids.isNotEmpty()) cartRepository.deleteCartItems(ids.joinToString())
    }
}
