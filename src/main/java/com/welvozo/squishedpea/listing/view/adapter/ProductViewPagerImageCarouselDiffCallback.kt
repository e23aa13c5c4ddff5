package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.fragment.Product

/**
 * Shared singleton. Both checks use zoomUri only, so other fields never affect either result.
 */
object ProductViewPagerImageCarouselDiffCallback : DiffUtil.ItemCallback<Product.CarouselImage>() {
    override fun a(
        oldItem: Product.CarouselImage,
        newItem: Product.CarouselImage,
    ): Boolean {
        return oldItem.zoomUri == newItem.zoomUri
    }

    override fun b(
        oldItem: Product.CarouselImage,
        newItem: Product.CarouselImage,
    ): Boolean {
        return oldItem.zoomUri == newItem.zoomUri
    }
}
