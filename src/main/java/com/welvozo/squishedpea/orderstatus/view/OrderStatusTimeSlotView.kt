/*
 * Shows a service method as two stacked text lines, with its name above its time. Both lines start
 * empty until setTimeSlot fills them.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welvozo.squishedpea.cart.CartDataHelper
import java.util.Locale
import kotlin.jvm.JvmOverloads

/**
 * The order status screen's time slot row: the service method's name and its time.
 */
class OrderStatusTimeSlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tvServiceName = TextView(context)
    private val tvTime = TextView(context)

    init {
        orientation = VERTICAL
        addView(tvServiceName)
        addView(tvTime)
    }

    fun setTimeSlot(serviceMethod: CartDataHelper.CartData.ServiceMethod) {
        // Upper-casing with Locale.ROOT gives the same result whatever the device language, so
        // "pickup" becomes "PICKUP" on every device.
        tvServiceName.text = serviceMethod.name.uppercase(Locale.ROOT)
        tvTime.text = serviceMethod.timeText
    }
}
