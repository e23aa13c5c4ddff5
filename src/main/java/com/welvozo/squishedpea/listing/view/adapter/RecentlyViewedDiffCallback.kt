/*
 * Tells DiffUtil how to match recently viewed entries: the same item needs equal product id, store
 * id and title, and unchanged content needs the two values to compare equal with ==.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem

class RecentlyViewedDiffCallback :
    DiffUtil.ItemCallback<RecentlyViewedItem>() {
    override fun areContentsTheSame(
        oldItem: RecentlyViewedItem,
        newItem: RecentlyViewedItem
    ): Boolean = oldItem == newItem

    /**
     * Because the title is part of identity, a retitled entry is seen as a removal plus an
     * insertion, not an in-place update.
     */
    override fun areItemsTheSame(
        oldItem: RecentlyViewedItem,
        newItem: RecentlyViewedItem
    ): Boolean =
        oldItem.productId == newItem.productId && oldItem.storeId == newItem.storeId
                && oldItem.title == newItem.title
}
