package com.welvozo.squishedpea.type

/**
 * One cart change sent with updateCartItemsV2: the product and its new quantity (0 removes it).
 */
data class CartItemInput(
  val productId: String,
  val quantity: Int
)
