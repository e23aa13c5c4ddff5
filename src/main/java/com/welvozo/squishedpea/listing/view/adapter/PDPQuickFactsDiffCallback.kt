/*
 * Treats quick-fact pairs with the same first value as one row, which is redrawn only when the
 * pairs differ under full equality.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.listing.data.model.QuickFactPair

internal class PDPQuickFactsDiffCallback : DiffUtil.ItemCallback<QuickFactPair>() {
    override fun areItemsTheSame(oldItem: QuickFactPair, newItem: QuickFactPair): Boolean {
        return oldItem.first == newItem.first
    }

    override fun areContentsTheSame(
        oldItem: QuickFactPair,
        newItem: QuickFactPair
    ): Boolean {
        return oldItem == newItem
    }
}
