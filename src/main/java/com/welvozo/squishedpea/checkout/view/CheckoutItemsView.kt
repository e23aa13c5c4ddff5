package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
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

    /** Reports [message] as a tap on an item. */
    fun onItemClick(message: String) {
        onItemsClick?.invoke(message)
    }
}
