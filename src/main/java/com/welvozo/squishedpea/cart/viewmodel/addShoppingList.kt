/*
 * Adds a coupon to the shopping list inside viewModelScope and reports the outcome through
 * addCouponEvent, moving it from InProgress to Success or Failure. It reads the repository result
 * in the same two passes as the product path and differs only in the item type and the event it
 * writes.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import kotlinx.coroutines.launch

/**
 * Add coupon to shopping list
 */
fun CartViewModel.addShoppingList(
    itemId: String,
    index: Int = -1
) = viewModelScope.launch {

    addCouponEvent.value = AddShoppingListItemState.InProgress

    val result = shoppingListRepository.addItem(
        ShoppingListItem(
            itemId = itemId,
            type = shoppingListItemType.COUPON
        )
    )

    // Success requires the first returned item's status to equal LISTS_ITEM_ADDED_SUCCESS, and
    // index is passed through unchanged, or as -1 when the caller omits it.
    result?.data?.addShoppingListItems?.let { data ->

        if (data.firstOrNull()?.status == "LISTS_ITEM_ADDED_SUCCESS") {
            addCouponEvent.value = AddShoppingListItemState.Success(ShoppingListState.AddShoppingList, index, true)
        } else {
            addCouponEvent.value = AddShoppingListItemState.Failure(
                error = data.firstOrNull()?.message ?: "Something went wrong. Please try again later."
            )
        }

        // Errors reported alongside the data override the outcome above
        result?.errors?.let { data ->
            data.firstOrNull()?.let { errorData ->
                val message = errorData.extensions?.get("statusText")
                addCouponEvent.value = AddShoppingListItemState.Failure(
                    error = message?.toString() ?: "Something went wrong. Please try again later."
                )
            }
        }

    }

    // Reached for a null result or a response without addShoppingListItems. The message is the
    // first error's statusText, or the generic text when errors is null or empty.
    if (result?.data?.addShoppingListItems == null) {
        val message = if (result?.errors != null) {
            result.errors?.firstOrNull()?.extensions?.get("statusText")
        } else {
            null
        }
        addCouponEvent.value = AddShoppingListItemState.Failure(
            error = message?.toString() ?: "Something went wrong. Please try again later."
        )
    }


}
