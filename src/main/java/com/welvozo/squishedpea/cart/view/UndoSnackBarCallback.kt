/*
 * Handles dismissal of the undo snackbar for a removed cart item. Event codes 2 and 4 only flag
 * the item as undo-pressed. Code 3 restores the item: it logs an ecommerce analytics event,
 * reinserts the item into the adapter's list at its old position, asks the product view model to
 * add it back to the cart and refreshes the cart count. All of this state is read from the
 * fragment's cart view model, adapter and product view model.
 */
package com.welvozo.squishedpea.cart.view

import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.helper.UndoCart
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import java.util.Locale

class UndoSnackBarCallback(private val fragment: CartFragment,
                           private val item: CartItem.Item,
                           private val position: Int) : Snackbar.Callback() {

    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        handleDismiss(event)
    }

    private fun handleDismiss(event: Int) {
        when (event) {
            // Any other event code leaves the item and the cart untouched.
            2, 4 -> {
                item.isUndoPressed = true
            }

            3 -> {
                val cartId = fragment.cartViewModel.basketId.orEmpty()

                val storeNumber = fragment.cartViewModel.storeNumber.value.orEmpty()

                val contentType = "Cart".lowercase(Locale.ROOT)
                val transactionId = fragment.cartViewModel.order.transactionId
                val action = "undo remove from cart"
                val itemName = item.product.name
                val siteLocation = fragment.siteLocation

                UndoCart(
                    contentType, cartId, transactionId, item = itemName.orEmpty(), siteLocation = siteLocation, storeNumber = storeNumber
                )
                // The event carries the basket, transaction, store, item name and site location,
                // plus a fixed action label.
                AnalyticsHelper.logEvent(
                    mapOf(
                        "content_type" to contentType,
                        "basket_id" to cartId,
                        "transaction_id" to transactionId,
                        "action" to action,
                        "item" to itemName,
                        "site_location" to siteLocation,
                        "store_number" to storeNumber,
                    ),
                    emptyList(),
                    "ecommerce"
                )

                // Cleared so the restored item no longer carries the flag set on the other dismiss
                // codes.
                item.isUndoPressed = false
                val list = fragment.adapter.run {
                    currentList.toMutableList().apply {
                        // The item goes back at its old index only while that index is still in
                        // range. For example, position 5 in a 3-item list appends the item at the
                        // end instead.
                        if (currentList.isNotEmpty() && currentList.size > position) {
                            add(position, item)
                        } else {
                            add(item)
                        }
                    }
                }
                fragment.adapter.submitCartItems(list)
                fragment.adapter.notifyItemChanged(position)
                // Re-adds the item to the cart with its previous quantity and position.
                fragment.productViewModel.updateCartItem(
                    CartItemUpdateData.Companion.create(
                        cartItem = item,
                        action = "add_to_cart",
                        value = item.quantity,
                        position = position,
                        type = AddToCartSourceType.AllCouponsShopSalesProductAdapter,
                    )
                )

                val cartTotal = fragment.cartViewModel.cartTotal

                // If there are no cart details, the count falls back to 0.
                fragment.updateCartCount(
                    fragment.cartViewModel.cartRepository.cartDetails?.cartCount ?: 0, cartTotal
                )
            }
        }
    }
}
