/*
 * Tells DiffUtil how to compare car colour entries. Both checks compare icon id, name and
 * selection, so a selection change appears as one removal plus one insertion, and contents are
 * compared only once these three fields already match.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil

internal class CarColorDiffCallback : DiffUtil.ItemCallback<FlyBuyCarColorData>() {

    override fun areItemsTheSame(
        oldItem: FlyBuyCarColorData,
        newItem: FlyBuyCarColorData,
    ): Boolean {
        return oldItem.colorIconId == newItem.colorIconId &&
                oldItem.colorName == newItem.colorName &&
                oldItem.isSelected == newItem.isSelected
    }

    override fun areContentsTheSame(
        oldItem: FlyBuyCarColorData,
        newItem: FlyBuyCarColorData,
    ): Boolean {
        return oldItem.colorIconId == newItem.colorIconId &&
                oldItem.colorName == newItem.colorName &&
                oldItem.isSelected == newItem.isSelected
    }

}
