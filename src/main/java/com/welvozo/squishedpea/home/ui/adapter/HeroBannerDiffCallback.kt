/*
 * Tells the banner list's differ which carousel entries are the same banner and which have
 * changed, so rows can be moved or rebound rather than replaced.
 */
package com.welvozo.squishedpea.home.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.CmsContentV2HomeQuery

// DiffCallback
internal class HeroBannerDiffCallback : DiffUtil.ItemCallback<CmsContentV2HomeQuery.HomePageCarousel>() {
    override fun areItemsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        // Banners are identified by headline and image together.
        return oldItem.headline == newItem.headline && oldItem.bannerImageUrl == newItem.bannerImageUrl
    }

    override fun areContentsTheSame(
        oldItem: CmsContentV2HomeQuery.HomePageCarousel,
        newItem: CmsContentV2HomeQuery.HomePageCarousel
    ): Boolean {
        // Banners with the same identity are rebound only when the model's equals reports a
        // difference.
        return oldItem == newItem
    }
}
