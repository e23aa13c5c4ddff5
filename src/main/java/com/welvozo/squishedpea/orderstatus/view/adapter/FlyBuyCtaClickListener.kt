package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.View
import com.welvozo.squishedpea.utils.nullToEmpty

internal class FlyBuyCtaClickListener(
    private val adapter: FlyBuyCtaAdapter,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 selects the arrived callback, any other value the on-my-way callback
        when (action) {
            // A missing order id is passed as "". When the chosen callback
            // is null, the click does nothing.
            0 -> adapter.onArrivedClickListener?.invoke(adapter.flyBuyOrder?.id.nullToEmpty())
            else -> adapter.onMyWayClickListener?.invoke(adapter.flyBuyOrder?.id.nullToEmpty())
        }
    }
}
