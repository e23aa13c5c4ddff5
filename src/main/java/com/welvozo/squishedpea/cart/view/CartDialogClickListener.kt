/*
 * Reacts to a button of the empty-cart dialog. Cancel logs an analytics step and dismisses the
 * dialog; confirm dismisses it, snapshots the shown cart items and empties the cart.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.cart.view.adapter.CartItem

/**
 * Button listener of the empty-cart dialog: cancels (mode 0) or confirms emptying the cart.
 */
class CartDialogClickListener private constructor(
    private val mode: Int,
    val dialog: AlertDialog,
    val fragment: CartFragment
) : View.OnClickListener {

    /**
     * Argument order picks the mode: passing the dialog first gives confirm (1).
     */
    constructor(dialog: AlertDialog, fragment: CartFragment) : this(1, dialog, fragment)

    /**
     * Passing the fragment first gives cancel (0).
     */
    constructor(fragment: CartFragment, dialog: AlertDialog) : this(0, dialog, fragment)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.trackEmptyCart("empty cart intent step 3 cancel", "cancel")
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                // Only CartItem.Item rows are kept, and they are captured before emptyCart runs.
                fragment.adapter.currentList.filterIsInstance<CartItem.Item>().apply {
                    fragment.dataItems = this
                }
                fragment.cartViewModel.emptyCart()
                fragment.cartViewModel.cachedItems.clear()
            }
        }
    }
}
