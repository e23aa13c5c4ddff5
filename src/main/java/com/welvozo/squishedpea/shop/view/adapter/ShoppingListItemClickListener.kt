/*
 * Sends a click on a shopping list row to one of the adapter's nullable handlers, chosen by type,
 * with the bound item and the position captured at creation.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.View
import com.welvozo.squishedpea.shop.data.model.ShoppingListData

class ShoppingListItemClickListener(
    private val adapter: ShoppingListAdapter,
    private val item: ShoppingListData,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            // 0 goes to coupon, 1 to coupon action, 2 to product, and 3 or any other value to the
            // weekly ad handler.
            0 ->  adapter.onCouponItemClick?.invoke(item, position)
            1 ->  adapter.onCouponActionClick?.invoke(item, position)
            2 -> adapter.onProductItemClick?.invoke(item, position)
            3-> adapter.onWeeklyAdItemClick?.invoke(item, position)
           else ->  adapter.onWeeklyAdItemClick?.invoke(item, position)
        }
    }

}
