/*
 * A cart summary with its line items; each item may carry a nested product read from the shared
 * Product fragment.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class CartDetails(
  val cartId: String?,
  val cartCount: Int?,
  val subtotal: Double?,
  val substitutionsAllowed: Boolean?,
  val isModifyMode: Boolean?,
  val items: List<Item?>?
) : Fragment.Data {
  data class Item(
    val id: String?,
    val productId: String?,
    val title: String?,
    val productCount: String?,
    val quantity: Int?,
    val price: Double?,
    val hasSubstitute: Boolean?,
    val substitutionsAllowed: Boolean?,
    val substituteName: String?,
    val substitutionMessage: String?,
    val product: Product?
  )

  /**
   * Pairs the response's __typename with the full Product fragment parsed from the same JSON
   * object.
   */
  data class Product(
    val __typename: String,
    val product: com.welvozo.squishedpea.fragment.Product
  )

  /**
   * Uses the same wrapper shape for the shared CartItem fragment.
   */
  data class CartItem(
    val typeName: String,
    val cartItem: com.welvozo.squishedpea.fragment.CartItem
  )
}
