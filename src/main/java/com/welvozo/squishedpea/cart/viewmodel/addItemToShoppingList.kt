/*
 * Adds a product to the shopping list inside viewModelScope and reports the outcome through
 * addItemEvent, which moves from InProgress to Success or Failure. The repository result is read
 * in two passes. The first runs when addShoppingListItems is present and judges success by the
 * first returned item's status alone. The second runs when it is absent and takes its message from
 * the first error's statusText extension.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import kotlinx.coroutines.launch

/**
 * Add item to shopping list
 */
fun CartViewModel.addItemToShoppingList(
    itemId: String,
    index: Int = -1
) = viewModelScope.launch {

    // Set before the repository call so observers can show progress while it suspends.
    addItemEvent.value = AddShoppingListItemState.InProgress

    val result = shoppingListRepository.addItem(
        ShoppingListItem(
            itemId = itemId,
            type = shoppingListItemType.PRODUCT
        )
    )

    // An empty list reaches the else branch with a null first item and yields the generic failure
    // message.
    result?.data?.addShoppingListItems?.let { data ->

        if (data.firstOrNull()?.status == "LISTS_ITEM_ADDED_SUCCESS") {
            addItemEvent.value = AddShoppingListItemState.Success(
                ShoppingListState.AddShoppingList,
                index,
                true
            )
        } else {
            addItemEvent.value = AddShoppingListItemState.Failure(
                error = data.firstOrNull()?.message ?: "Something went wrong. Please try again later."
            )
        }

        // Errors reported alongside the data override the outcome above
        result?.errors?.let { data ->
            data.firstOrNull()?.let { errorData ->
                val message = errorData.extensions?.get("statusText")
                addItemEvent.value = AddShoppingListItemState.Failure(
                    error = message?.toString() ?: "Something went wrong. Please try again later."
                )
            }
        }

    }

    // Reached for a null result as well as for a response without data, so every such case ends in
    // a Failure.
    if (result?.data?.addShoppingListItems == null) {
        val message = if (result?.errors != null) {
            result.errors?.firstOrNull()?.extensions?.get("statusText")
        } else {
            null
        }
        addItemEvent.value = AddShoppingListItemState.Failure(
            error = message?.toString() ?: "Something went wrong. Please try again later."
        )
    }


}
