/*
 * Forwards a quantity callback from an add-to-cart button to the cart view holder's
 * handleQuantityChange. It passes only the updated amount, with an add flag chosen by id.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.content.res.Resources
import com.welvozo.squishedpea.databinding.CartListItemsBinding

/**
 * Callback to handle interactions with addToCart helper button.
 */
class AddToCartCallback constructor(
  val viewHolder: CartAdapter.ViewHolderItem,
  val binding: CartListItemsBinding,
  val resources: Resources,
  val item: CartItem.Item,
  enabled: Boolean,
  val id: Int,
) : (Int, Int) -> Unit {
  override fun invoke(oldAmount: Int, updatedAmount: Int): Unit = when (id) {
    // Id 0 marks the change as an add. Any other id passes add = false.
    0 -> viewHolder.handleQuantityChange(item, updatedAmount, add = true)
    else -> viewHolder.handleQuantityChange(item, updatedAmount, add = false)
  }
}
