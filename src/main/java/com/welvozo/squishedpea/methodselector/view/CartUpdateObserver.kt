/*
 * Callable observer of cart update states that reacts only to the successful get-cart-item state;
 * null and every other state are ignored.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.cart.viewmodel.CartViewModel

internal class CartUpdateObserver(
    private val fragment: MethodSelectorFragment,
) : (CartViewModel.CartUpdateState?) -> Unit {
    override fun invoke(state: CartViewModel.CartUpdateState?) {
        if (state is CartViewModel.CartUpdateState.GetCartItemSuccess) {
            // The cart id is read but not used.
            state.cart?.cartId
        }
    }
}
