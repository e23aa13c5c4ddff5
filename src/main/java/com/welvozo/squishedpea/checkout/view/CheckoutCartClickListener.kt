/*
 * Runs the cart items view's click callback on every click, whatever `type` holds, and does
 * nothing when that callback is null.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View

public class CheckoutCartClickListener(
    @JvmField public val cartItemsView: CheckoutCartItemsView,
    @JvmField public val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                cartItemsView.clickListener?.invoke()
            }
            else -> {
                cartItemsView.clickListener?.invoke()
            }
        }
    }
}
