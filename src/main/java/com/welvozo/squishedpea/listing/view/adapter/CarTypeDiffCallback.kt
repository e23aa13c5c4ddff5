/*
 * Tells DiffUtil how to compare car type entries. Both checks compare icon id, type and selection,
 * so toggling selection replaces the item instead of updating it, and the contents check only runs
 * on matching entries.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil

internal class CarTypeDiffCallback : DiffUtil.ItemCallback<FlyBuyCarTypeData>() {

    override fun areItemsTheSame(oldItem: FlyBuyCarTypeData, newItem: FlyBuyCarTypeData): Boolean {
        return oldItem.carIconId == newItem.carIconId &&
                oldItem.carType == newItem.carType &&
                oldItem.isSelected == newItem.isSelected
    }

    override fun areContentsTheSame(oldItem: FlyBuyCarTypeData, newItem: FlyBuyCarTypeData): Boolean {
        return oldItem.carIconId == newItem.carIconId &&
                oldItem.carType == newItem.carType &&
                oldItem.isSelected == newItem.isSelected
    }

}
