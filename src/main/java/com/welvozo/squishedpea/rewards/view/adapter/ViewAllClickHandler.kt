package com.welvozo.squishedpea.rewards.view.adapter

import android.view.View
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem

/**
 * A landscape offer tile's button: reports the tile's offer, its position and [action] (0 claim,
 * 2 shop now) to the callback the holder was bound with.
 */
class ViewAllClickHandler(
    private val holder: ShopAndEarnOfferTileAdapter.ShopAndEarnOfferTileViewHolder,
    private val item: ShopAndEarnDataItem.LoyaltyOfferItem,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.clickListener?.invoke(item.offer, holder.bindingAdapterPosition, action)
    }
}
