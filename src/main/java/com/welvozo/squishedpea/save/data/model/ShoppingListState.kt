package com.welvozo.squishedpea.save.data.model

/**
 * Whether a coupon or product is on the user's shopping list: AddShoppingList once it has been
 * added, RemoveShoppingList while it is not on the list.
 */
sealed class ShoppingListState {
    object AddShoppingList : ShoppingListState()

    object RemoveShoppingList : ShoppingListState()
}
