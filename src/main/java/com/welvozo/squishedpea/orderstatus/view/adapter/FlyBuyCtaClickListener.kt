package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.View
import com.welvozo.squishedpea.utils.nullToDefault

class FlyBuyCtaClickListener(
    private val adapter: FlyBuyCtaAdapter,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 selects the arrived callback, any other value the on-my-way callback
        when (action) {
            // A missing order id is replaced by nullToDefault's default. When the chosen callback
            // is null, the click does nothing.
            0 -> adapter.onArrivedClickListener?.invoke(adapter.flyBuyOrder?.id.nullToDefault())
            else -> adapter.onMyWayClickListener?.invoke(adapter.flyBuyOrder?.id.nullToDefault())
        }
    }
}
