package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

/**
 * The cart items row of checkout, collapsed or [expanded]; a tap on one of its items runs
 * [clickListener].
 */
class CheckoutCartItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var clickListener: (() -> Unit)? = null

    /** Whether all the items are shown, rather than the first row of them. */
    var expanded: Boolean = false

    init {
        orientation = HORIZONTAL
    }
}
