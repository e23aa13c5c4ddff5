/*
 * Handles the delete button shown under a swiped cart row, and only product rows react. If the row
 * is the last product and the cart state allows removing it, a cancel confirmation is shown.
 * Otherwise a remove_from_cart update with quantity 0 is sent and an undo snackbar is offered.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.cart.view.adapter.CartItemSwipeHelper

class DeleteButtonClickListener(
    private val fragment: CartFragment,
    private val position: Int
) : CartItemSwipeHelper.UnderlayButtonClickListener {
    override fun onDeleteClick() {
        // getOrNull returns null for a position past the end of the current list, so in that case
        // the click does nothing.
        fragment.adapter.currentList?.getOrNull(position)
            ?.let { cartItem ->
                if (cartItem is CartItem.Item) {
                    val items =
                        fragment.adapter.currentList.filterIsInstance<CartItem.Item>()
                    if (items.size == 1 && fragment.cartViewModel.cartState.isLastItemRemovable()) {
                        fragment.showCancelConfirmation()
                        // The row is redrawn, since nothing has been removed until the user
                        // confirms.
                        fragment.adapter.notifyItemChanged(position)
                    } else {
                        val updateData = CartItemUpdateData.create(
                            cartItem,
                            "remove_from_cart",
                            0,
                            position
                        )
                        fragment.productViewModel.updateCartItem(updateData)
                        fragment.showSnackBarUndo(cartItem as CartItem.Item, position)
                    }
                }
            }
    }
}
