/*
 * Tells ListAdapter that two nutrition pairs are the same row when their first values match, and
 * unchanged only when the whole pairs are equal.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.listing.data.model.NutritionFactPair

internal class PDPNutritionCardDiffCallback :
    DiffUtil.ItemCallback<NutritionFactPair>() {
    override fun areItemsTheSame(oldItem: NutritionFactPair, newItem: NutritionFactPair): Boolean {
        return oldItem.first == newItem.first
    }

    override fun areContentsTheSame(
        oldItem: NutritionFactPair,
        newItem: NutritionFactPair
    ): Boolean {
        return oldItem == newItem
    }
}
