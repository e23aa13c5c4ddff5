package com.welvozo.squishedpea.listing.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemProductImageBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.toImageUrl

/**
 * A reusable adapter for displaying product images in a carousel (RecyclerView).
 *
 * This adapter binds [Product.CarouselImage] objects to [ItemProductImageBinding] using Glide for image loading.
 * It supports image click callbacks and fallback image URL handling.
 *
 *
 * @property onImageClick Lambda triggered when a product image is clicked. Returns the clicked [Product.CarouselImage].
 *
 */
class ProductImagesCarouselAdapter(callback: DiffUtil.ItemCallback<Product.CarouselImage>) :
    ListAdapter<Product.CarouselImage, ProductImagesCarouselAdapter.ProductImagesCarouselViewHolder>(callback) {

    /**
     * Set by bindWithFallback; a load failure before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fallbackImage: String

    /**
     * ViewHolder representing a single product image item.
     *
     * @property binding The view binding for the item layout [ItemProductImageBinding].
     * @property isFallbackPending Boolean to check if the [fallbackImage] is already added to submitList or not.
     */
    inner class ProductImagesCarouselViewHolder(val binding: ItemProductImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Tracked per holder, so each holder replaces the list at most once.
         */
        var isFallbackPending = true

        fun bind(image: Product.CarouselImage) {
            Glide.with(binding.taivProdImages.context)
                .load(image.imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Replace the list with the fallback image only once
                        if (isFallbackPending) {
                            // Swaps the whole carousel for a single item built from fallbackImage,
                            // dropping all other images.
                            submitList(listOf(Product.CarouselImage(null, fallbackImage, null)))
                            isFallbackPending = false
                        }
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.taivProdImages)

            // Handle image selection
            binding.cvProdImage.setOnClickListener {
                // The position is read at tap time, so it matches the item currently shown.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onImageClick?.invoke(getItem(it)) }

            }
        }
    }

    /**
     * Lambda triggered when a product image is clicked.
     * Returns the clicked [Product.CarouselImage].
     */
    var onImageClick: ((Product.CarouselImage) -> Unit)? = null

    /**
     * Updates the adapter with the primary product image and a list of carousel images.
     *
     * The primary product image's URL is stored as a fallback image in case any image fails to load.
     * @param content Pair of the primary product image and the list of carousel images.
     * @param productInfo Product information.
     *
     */
    fun bindWithFallback(
        content: Pair<Product.Image, List<Product.CarouselImage>>,
        productInfo: ProductData
    ) {
        // The fallback is stored before submitting, so it is ready before any load can fail.
        fallbackImage = content.first.xlarge.orEmpty().toImageUrl()
        submitList(content.second)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductImagesCarouselViewHolder {
        val binding = ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductImagesCarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductImagesCarouselViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
