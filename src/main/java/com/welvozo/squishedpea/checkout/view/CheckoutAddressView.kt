package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

/**
 * The delivery address block of checkout. Its check box (leave at the address, or a chosen address)
 * reports each change to [onCheckedChange].
 */
class CheckoutAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onCheckedChange: ((isChecked: Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
    }
}
