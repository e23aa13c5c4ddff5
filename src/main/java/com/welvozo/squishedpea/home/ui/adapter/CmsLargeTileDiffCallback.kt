/*
 * Tells DiffUtil whether two large-tile carousel entries are the same item and whether their
 * content changed. Identity comes from the title and description together, and content equality
 * from the hash code.
 */
package com.welvozo.squishedpea.home.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.CmsContentV2HomeQuery

// DiffCallback
internal class CmsLargeTileDiffCallback : DiffUtil.ItemCallback<CmsContentV2HomeQuery.HomePageCarousel>() {
    override fun areItemsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        // Entries that match on both fields count as one item even if their images differ;
        // areContentsTheSame then decides whether the row is rebound.
        return oldItem.title == newItem.title && oldItem.description == newItem.description
    }

    override fun areContentsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        // If the hash codes differ, the row is rebound in place rather than removed and inserted.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
