package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.fragment.Product

/**
 * DiffUtil Callback implementation for detecting differences between old and new [Product.CarouselImage] items.
 *
 * Used by ListAdapter to efficiently update RecyclerView.
 *
 */
object ProductImagesCarouselDiffCallback : DiffUtil.ItemCallback<Product.CarouselImage>() {

    /**
     * Identity and content both rest on the URL alone. Items sharing a URL count as the same, and
     * changes to other fields never rebind.
     */
    override fun areItemsTheSame(oldItem: Product.CarouselImage, newItem: Product.CarouselImage): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }

    override fun areContentsTheSame(oldItem: Product.CarouselImage, newItem: Product.CarouselImage): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }
}
