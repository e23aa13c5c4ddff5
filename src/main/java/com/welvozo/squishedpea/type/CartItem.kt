/*
 * Pairs a product id with a quantity in one plain value.
 */
package com.welvozo.squishedpea.type

data class CartItem(
  val productId: String,
  val quantity: Int
)
