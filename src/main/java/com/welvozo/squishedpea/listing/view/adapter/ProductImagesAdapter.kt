/*
 * Shows product thumbnails, outlining the one at selectedPosition in the brand colour and the rest
 * in a light grey. A tap reports the row's index through onImageClick, but the adapter does not
 * move the outline itself. The caller sets selectedPosition and then calls refreshSelection, which
 * rebinds every row. Rows without an image URL show no image and ignore taps.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CardProductImageBinding
import com.welvozo.squishedpea.fragment.Product

class ProductImagesAdapter :
    ListAdapter<Product.CarouselImage, ProductImagesAdapter.ProductImagesViewHolder>(
        ProductImagesDiffCallback()
    ) {
    inner class ProductImagesViewHolder(val binding: CardProductImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    var onImageClick: ((Int) -> Unit)? = null
    /**
     * Adapter index of the outlined thumbnail; it starts at 0, so the first image is outlined
     * before any tap.
     */
    var selectedPosition = 0

    /** Redraws the thumbnails' borders after [selectedPosition] changed. */
    fun refreshSelection() = notifyDataSetChanged()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductImagesViewHolder {
        val binding = CardProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductImagesViewHolder, position: Int) {
        with(holder) {

            if (selectedPosition == position) binding.cvProductImgContainer.strokeColor =
                ContextCompat.getColor(itemView.context, R.color.brand_blue)
            else binding.cvProductImgContainer.strokeColor =
                ContextCompat.getColor(itemView.context, R.color.white_smoke)

            val item = getItem(position)

            // When imageUrl is null, the image and the click listener are cleared in this bind.
            if (item.imageUrl == null) {
                // Clearing keeps a recycled holder from showing an image left over from an earlier
                // row.
                Glide.with(holder.itemView.context).clear(binding.ivProductImage)
                itemView.setOnClickListener(null)
            }
            item.imageUrl?.let {
                Glide.with(holder.itemView.context).load(item.imageUrl).into(binding.ivProductImage)

                // Handle image selection
                itemView.setOnClickListener {
                    // Reports the position this holder was bound at, not one looked up when the
                    // tap happens.
                    onImageClick?.invoke(position)

                }
            }
        }
    }
}
