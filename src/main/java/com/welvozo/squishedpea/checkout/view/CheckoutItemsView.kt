package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welvozo.squishedpea.R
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
    fun setCartItems(items: List<CartDetails.CartItem>) {
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = context.getString(R.string.order_details_item, item.cartItem.name, (item.cartItem.quantity ?: 0).toString())
            })
        }
    }

    /** Reports [message] as a tap on an item. */
    fun onItemClick(message: String) {
        onItemsClick?.invoke(message)
    }
}
