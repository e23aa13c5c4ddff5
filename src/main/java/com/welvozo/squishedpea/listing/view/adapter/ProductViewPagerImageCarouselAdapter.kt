/*
 * Carousel that loads each image URL into its page with Glide and shows a fallback drawable on
 * error. Every bind attaches a ProductImageLoadListener holding the holder, this adapter and the
 * item, so a failed load can replace the submitted list through submitList. The caller supplies
 * the diff callback.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.AdapterProductViewPagerImageCarouselBinding
import com.welvozo.squishedpea.fragment.Product

/**
 * Image carousel adapter for product images.
 */
class ProductViewPagerImageCarouselAdapter(
    diffCallback: DiffUtil.ItemCallback<Product.CarouselImage>,
) :
    ListAdapter<Product.CarouselImage, ProductViewPagerImageCarouselAdapter.ProductImagesCarouselViewHolder>(diffCallback) {
    inner class ProductImagesCarouselViewHolder(val binding: AdapterProductViewPagerImageCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts true for each new holder; the listener sets it false after its one fallback swap,
         * and rebinding a recycled holder does not reset it.
         */
        var fallbackPending: Boolean = true
    }

    override fun onBindViewHolder(holder: ProductImagesCarouselViewHolder, position: Int) {
        val item = getItem(position)

        // The error drawable covers only the view; replacing the list is left to the listener.
        val setBase: RequestBuilder<Drawable> = Glide.with(holder.binding.productImage.context)
            .load(item.imageUrl)
            .error(R.drawable.fallback_product_hero) as RequestBuilder<Drawable>

        setBase
            .listener(ProductImageLoadListener(holder, this, item))
            .into(holder.binding.productImage)

        holder.binding.downloadButton.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductImagesCarouselViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_product_view_pager_image_carousel, parent, false)
        val binding = AdapterProductViewPagerImageCarouselBinding.bind(rootView)
        return ProductImagesCarouselViewHolder(binding)
    }

}
