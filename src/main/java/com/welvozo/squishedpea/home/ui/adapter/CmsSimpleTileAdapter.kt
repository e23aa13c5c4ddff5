/*
 * Shows CMS carousel entries as small tiles with an image and a label, and the label also serves
 * as the accessibility description. CmsSimpleTileDiffCallback matches entries by label. On each
 * bind, onItemBound fires first, then the click listener is set or cleared depending on whether
 * the entry has a navigation link. The holder's binding is assembled by hand, and creation fails
 * if a required child view is missing.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemCmsSimpleTileBinding
import com.welvozo.squishedpea.utils.extension.navigationLink

class CmsSimpleTileAdapter() : ListAdapter<CmsContentV2HomeQuery.HomePageCarousel, CmsSimpleTileAdapter.CmsSimpleTileHolder>(
    CmsSimpleTileDiffCallback()
) {
    /**
     * Gets the navigation link, the item and its position at bind time; it is never called for
     * entries without a link.
     */
    var onTileClick: ((String, CmsContentV2HomeQuery.HomePageCarousel, Int) -> Unit)? = null
    /**
     * Runs on every bind, so an item scrolled back into view reports again.
     */
    var onItemBound: ((CmsContentV2HomeQuery.HomePageCarousel, Int) -> Unit)? = null

    inner class CmsSimpleTileHolder(
        val binding: ItemCmsSimpleTileBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CmsSimpleTileHolder, position: Int) {
        val item = getItem(position)
        onItemBound?.invoke(item, position)

        /**
         * The listener is cleared when there is no link, so a recycled row does not keep the
         * previous tile's click target.
         */
        item.navigationLink()?.let { link ->
            holder.itemView.setOnClickListener {
                onTileClick?.invoke(link, item, position)
            }
        } ?: holder.itemView.setOnClickListener(null)

        /**
         * The image is loaded without a crop transform, unlike the large tile.
         */
        Glide.with(holder.itemView.context).load(item.imageUrl).into(holder.binding.ivCmsSimpleTile)
        holder.binding.tvCmsSimpleTileTitle.text = item.label
        holder.binding.clCmsSimpleTile.contentDescription = item.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsSimpleTileHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cms_simple_tile, parent, false)
        // The root is both the binding's root and its layout field, so it is passed twice below.
        val layout = view as ConstraintLayout
        // Looks up each required child view; the id of the first missing one is reported
        var missingId = R.id.ivCmsSimpleTile
        val ivCmsSimpleTile = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
        if (ivCmsSimpleTile != null) {
            missingId = R.id.tvCmsSimpleTileTitle
            val tvCmsSimpleTileTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvCmsSimpleTileTitle != null) {
                missingId = R.id.tvTileCaption
                val tvTileCaption = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvTileCaption != null) {
                    val binding = ItemCmsSimpleTileBinding(layout, layout, ivCmsSimpleTile, tvCmsSimpleTileTitle, tvTileCaption)
                    return CmsSimpleTileHolder(binding)
                }
            }
        }
        // The exception names the first missing id in lookup order: image, then title, then
        // caption.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
