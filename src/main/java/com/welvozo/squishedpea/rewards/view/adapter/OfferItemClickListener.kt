package com.welvozo.squishedpea.rewards.view.adapter

import android.view.View
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem

/**
 * A tap on an offer tile itself: reports its offer, the position it was bound at, and [tileType]
 * (0 portrait, 1 landscape) to the adapter's offer callback.
 */
class OfferItemClickListener(
    private val adapter: ShopAndEarnOfferTileAdapter,
    private val item: ShopAndEarnDataItem.LoyaltyOfferItem,
    private val position: Int,
    private val tileType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onOfferClick?.invoke(item.offer, position, tileType)
    }
}
