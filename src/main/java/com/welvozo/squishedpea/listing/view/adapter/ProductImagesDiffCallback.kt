package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.fragment.Product

/**
 * Re-usable diff callback for product carousel images.
 */
internal class ProductImagesDiffCallback : DiffUtil.ItemCallback<Product.CarouselImage>() {

    /**
     * Compares whole items with data-class equality.
     */
    override fun areItemsTheSame(oldItem: Product.CarouselImage, newItem: Product.CarouselImage): Boolean {
        return oldItem == newItem
    }

    /**
     * Looks at imageUrl only, so two images that differ in other fields still
     * return true here.
     */
    override fun areContentsTheSame(
        oldItem: Product.CarouselImage,
        newItem: Product.CarouselImage
    ): Boolean {
        return oldItem.imageUrl == newItem.imageUrl
    }
}
