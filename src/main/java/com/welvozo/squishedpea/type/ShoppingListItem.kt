/*
 * Input pairing a required item id with its required shoppingListItemType.
 */
package com.welvozo.squishedpea.type

data class ShoppingListItem(
  val itemId: String,
  val type: shoppingListItemType
)
