package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.fragment.Product

/**
 * Shared singleton. Both checks use imageUrl only, so other fields never affect either result.
 */
object ProductViewPagerImageCarouselDiffCallback : DiffUtil.ItemCallback<Product.CarouselImage>() {
    override fun areItemsTheSame(
        oldItem: Product.CarouselImage,
        newItem: Product.CarouselImage,
    ): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }

    override fun areContentsTheSame(
        oldItem: Product.CarouselImage,
        newItem: Product.CarouselImage,
    ): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }
}
