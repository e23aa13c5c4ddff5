package com.welvozo.squishedpea.save.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The Clip / Shop button of a coupon tile. Clipped shows it activated (the filled Shop look);
 * whether the coupon has products to shop is kept as its selected state.
 */
class CouponTileButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun setClipped(isClipped: Boolean) {
        isActivated = isClipped
    }

    fun setHasProducts(has: Boolean) {
        isSelected = has
    }
}
