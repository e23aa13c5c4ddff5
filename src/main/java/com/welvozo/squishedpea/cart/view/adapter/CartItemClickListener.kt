package com.welvozo.squishedpea.cart.view.adapter

import android.view.View

/**
 * Sets up click listening for the CartItem Card View
 */
class CartItemClickListener constructor(
  val adapter: CartAdapter,
  val item: CartItem.Item,
  val id: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (id) {
      // Id 0 handles a substitute tap. Every other id opens the product.
      0 -> {
        val onSubstituteSelected = adapter.onSubstituteClick
        if (onSubstituteSelected != null) {
          // Position counts only item rows, not headers or counts.
          val position = adapter.currentList
            .filterIsInstance<CartItem.Item>()
            .indexOfFirst { it.key == item.key }
          // The position is -1 if the item is no longer in the current list.
          onSubstituteSelected.invoke(item, position)
        }
      }

      else -> {
        // Nothing happens when no product-tap listener is set.
        adapter.onProductTap?.invoke(item.cartItem.id)
      }
    }
  }
}
