/*
 * Models the states of adding an item to a shopping list: Success with the list state, row and
 * whether it was added, Failure with error text, or the InProgress singleton. Both result classes
 * record where the request came from and the item type. They default those to PRODUCT_SEARCH and
 * UNKNOWN__, and expose read-only aliases over their stored fields.
 */
package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.type.shoppingListItemType

sealed class AddShoppingListItemState {
    data class Success(
        val shoppingListState: ShoppingListState,
        val pos: Int,
        val isAdded: Boolean,
        val shoppingListFrom: ShoppingListFrom = ShoppingListFrom.PRODUCT_SEARCH,
        val itemType: shoppingListItemType = shoppingListItemType.UNKNOWN__
    ) : AddShoppingListItemState() {
        /** The row the item was added from, as the shop screens read it. */
        val position: Int
            get() = pos

        /**
         * Alias of isAdded, so both names always return the same value.
         */
        val isAddedToShoppingList: Boolean
            get() = isAdded
    }

    /**
     * Callers that pass only the error get isAdded false and row 0.
     */
    data class Failure(
        val error: String,
        val isAdded: Boolean = false,
        val pos: Int = 0,
        val shoppingListFrom: ShoppingListFrom = ShoppingListFrom.PRODUCT_SEARCH,
        val itemType: shoppingListItemType = shoppingListItemType.UNKNOWN__
    ) : AddShoppingListItemState() {
        /** The error text, as the shop screens read it. */
        val message: String
            get() = error
    }

    object InProgress : AddShoppingListItemState()

    enum class ShoppingListFrom {
        PAST_PURCHASE,
        SPONSORED_SUGGESTIONS,
        PRODUCT_SEARCH,
        PRODUCT_DETAIL,
        PRODUCT_DETAILS_YML,
        COUPON
    }
}
