package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.view.StorefrontFragment

/**
 * The list button of a weekly ad tile on the storefront (mode 4): an item on the shopping list is
 * taken off it, any other is put on it, at the tile's position.
 */
class CartViewCallback(private val fragment: StorefrontFragment, private val mode: Int) :
    (ShoppingListState?, GetWeeklyAdItemsQuery.Product, Int) -> Unit {

    override fun invoke(state: ShoppingListState?, product: GetWeeklyAdItemsQuery.Product, position: Int) {
        when (mode) {
            4 -> {
                val itemId = product.productId ?: return
                if (state is ShoppingListState.AddShoppingList) {
                    fragment.storefrontViewModel.removeFromShoppingList(itemId, position)
                } else {
                    fragment.storefrontViewModel.addToShoppingList(itemId, position, false)
                }
            }
        }
    }
}
