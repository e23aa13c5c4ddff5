/*
 * Allows swiping only for rows whose holder is a CartAdapter.ViewHolderItem.
 */
package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItemSwipeHelper

class CartSwipeEnableListener :
    CartItemSwipeHelper.SwipeEnableListener {
    override fun isSwipeEnabled(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Any other holder type returns false.
        return viewHolder is CartAdapter.ViewHolderItem
    }
}
