/*
 * Adds a product to the shopping list as a PRODUCT item keyed by its id. It publishes InProgress
 * on shoppingListItemEvent before the repository call, then passes the result, product, position
 * and source to a shared response handler.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType

internal class AddItemToShoppingListAction(
    private val viewModel: CheckoutViewModel,
    private val product: ProductData,
    private val position: Int,
    private val from: AddShoppingListItemState.ShoppingListFrom
) {

    suspend operator fun invoke() {
        viewModel.shoppingListItemEvent.value = AddShoppingListItemState.InProgress

        val shoppingListItem = ShoppingListItem(
            itemId = product.id,
            type = shoppingListItemType.PRODUCT
        )

        val result = viewModel.shoppingList.addShoppingListItem(shoppingListItem)

        // The CheckoutViewModel companion is brought in as receiver so that its
        // handleAddItemToShoppingListResponse extension can be called on viewModel.
        with(CheckoutViewModel) {
            viewModel.handleAddItemToShoppingListResponse(
                result, product, position, from
            )
        }
    }
}
