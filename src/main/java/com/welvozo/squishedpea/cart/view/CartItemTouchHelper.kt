/*
 * Supplies one Delete underlay button for each swiped cart row and passes swipe gating on to the
 * given listener.
 */
package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.view.adapter.CartItemSwipeHelper

class CartItemTouchHelper(
    val cartFragment: CartFragment,
    view: RecyclerView?,
    swipeEnableListener: CartSwipeEnableListener
) :
    CartItemSwipeHelper(view!!, swipeEnableListener) {
    /**
     * A new list is built on each call; requireContext throws if cartFragment is not attached, and
     * position is handed to DeleteButtonClickListener together with the fragment.
     */
    override fun createUnderlayButtons(position: Int): List<UnderlayButton> {
        // Reads CartFragment's default position; the value is not used.
        val defaultPosition = CartFragment.DEFAULT_POSITION
        return listOf(
            UnderlayButton(
                cartFragment.requireContext(),
                cartFragment.getString(R.string.cart_delete),
                DeleteButtonClickListener(cartFragment, position)
            )
        )
    }
}
