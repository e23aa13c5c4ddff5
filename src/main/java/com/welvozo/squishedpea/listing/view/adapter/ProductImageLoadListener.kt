/*
 * Glide request listener that the carousel adapter attaches to each image it binds. Successful
 * loads pass straight through. On the first failure a view holder sees, the listener swaps the
 * adapter's list for a single image rebuilt from the failed URL, then clears that holder's flag.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.utils.toImageUrl

class ProductImageLoadListener(
    private val holder: ProductViewPagerImageCarouselAdapter.ProductImagesCarouselViewHolder,
    private val adapter: ProductViewPagerImageCarouselAdapter,
    private val image: Product.CarouselImage,
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        if (holder.fallbackPending) {
            // Replace the list once with the fallback image
            adapter.submitList(
                listOf(Product.CarouselImage(null, image.imageUrl.orEmpty().toImageUrl(), null))
            )
            holder.fallbackPending = false
        }
        // Returning false lets Glide go on to show the request's error drawable as usual.
        return false
    }
}
