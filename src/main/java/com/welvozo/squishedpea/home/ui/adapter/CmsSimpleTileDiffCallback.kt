/*
 * Tells DiffUtil how to match small-tile entries: by label for identity, and by hash code for
 * content.
 */
package com.welvozo.squishedpea.home.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.CmsContentV2HomeQuery

// DiffCallback
internal class CmsSimpleTileDiffCallback : DiffUtil.ItemCallback<CmsContentV2HomeQuery.HomePageCarousel>() {
    override fun areItemsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        // Two entries with the same label count as one item, even if their image or link differs.
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }
}
