package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.fragment.CartDetails
import kotlin.jvm.JvmOverloads

/**
 * The checkout summary's list of the order's items. A tap on an item reports its message to the
 * listener given to [setOnItemsClick].
 */
class CheckoutItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onItemsClick: ((message: String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnItemsClick(listener: (message: String) -> Unit) {
        onItemsClick = listener
    }

    /** Shows one row per item: its name and quantity. */
    fun setCartItems(items: List<CartDetails.CartItem>) = showRows(items.map { it.cartItem.name to (it.cartItem.quantity ?: 0) })

    /** The checkout summary's items (CheckoutViewModel.cartItems): one row per item, its name and quantity. */
    @JvmName("setCheckoutItems")
    fun setCartItems(items: List<CheckoutViewModel.CheckoutItem>) = showRows(items.map { it.cartItem.name to it.cartItem.quantity })

    private fun showRows(rows: List<Pair<String?, Int>>) {
        removeAllViews()
        rows.forEach { (name, quantity) ->
            addView(TextView(context).apply { text = context.getString(R.string.order_details_item, name, quantity.toString()) })
        }
    }

    /** Reports [message] as a tap on an item. */
    fun onItemClick(message: String) {
        onItemsClick?.invoke(message)
    }
}
