/*
 * Shows CMS carousel entries as large tiles, each with a centre-cropped image, a title, a
 * description, an optional call-to-action button and a combined accessibility description.
 * CmsLargeTileDiffCallback decides which entries changed. On each bind, onItemBound fires before
 * the views are filled, and a click listener is set only when the entry has a navigation link. The
 * view holder's binding is built by hand from the inflated layout, and creation throws if a
 * required child view is missing.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemCmsLargeTileBinding
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.extension.navigationLink

/**
 * Supplies the brand name that replaces the description's templates.
 */
class CmsLargeTileAdapter(
    val siteConfig: SiteConfig
) : ListAdapter<CmsContentV2HomeQuery.HomePageCarousel, CmsLargeTileAdapter.CmsLargeTileHolder>(
    CmsLargeTileDiffCallback()
) {

    /**
     * Gets the navigation link, the item and its position at bind time.
     */
    var onTileClick: ((String, CmsContentV2HomeQuery.HomePageCarousel, Int) -> Unit)? = null
    /**
     * Called on every bind, including rebinds of the same entry after scrolling, so it can fire
     * more than once for one item.
     */
    var onItemBound: ((CmsContentV2HomeQuery.HomePageCarousel, Int) -> Unit)? = null

    inner class CmsLargeTileHolder(
        val binding: ItemCmsLargeTileBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CmsLargeTileHolder, position: Int) {
        val item = getItem(position)
        onItemBound?.invoke(item, position)


        /**
         * The listener is cleared when there is no link; otherwise a recycled view would keep the
         * click of the tile it showed before.
         */
        item.navigationLink()?.let { link ->
            holder.itemView.setOnClickListener {
                onTileClick?.invoke(link, item, position)
            }
        } ?: holder.itemView.setOnClickListener(null)

        Glide.with(holder.itemView.context)
            .load(item.imageUrl)
            .centerCrop()
            .into(holder.binding.ivCmsLargeTile)

        holder.binding.tvCmsLargeTileTitle.text = item.title

        val subTitle = item.description
        holder.binding.tvCmsLargeTileDescription.text = subTitle

        // Replace the {{template}} with brand name
        val brandName = siteConfig.brand.name
        /**
         * The lazy match swaps each {{...}} separately, so "{{a}} and {{b}}" becomes "Brand and
         * Brand" rather than one swap spanning both. A null description becomes an empty string.
         */
        holder.binding.tvCmsLargeTileDescription.text =
            subTitle?.replace("\\{\\{.*?\\}\\}".toRegex()) { brandName } ?: ""

        // Hide button if shopText is null, otherwise show and set text
        if (item.ctaText != null) {
            holder.binding.btnCmsLargeTileShop.text = item.ctaText
            holder.binding.btnCmsLargeTileShop.visibility = View.VISIBLE
        } else {
            holder.binding.btnCmsLargeTileShop.visibility = View.GONE
        }

        //Accessibility Compliance
        var contentDescription = "${item.title}${item.description ?: ""}${item.ctaText ?: ""}"

        /**
         * The parts are joined with no separators, and the raw description is used, so its
         * templates are not replaced here.
         */
        holder.binding.cardCmsLargeTile.contentDescription= contentDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsLargeTileHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cms_large_tile, parent, false)
        // Looks up each required child view; the id of the first missing one is reported
        var missingId = R.id.btnCmsLargeTileShop
        val btnCmsLargeTileShop = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (btnCmsLargeTileShop != null) {
            // The root view is the card, so it is passed both as the binding's root and as its
            // card field.
            val cardCmsLargeTile = view as MaterialCardView
            missingId = R.id.ivCmsLargeTile
            val ivCmsLargeTile = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivCmsLargeTile != null) {
                missingId = R.id.tvCmsLargeTileDescription
                val tvCmsLargeTileDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvCmsLargeTileDescription != null) {
                    missingId = R.id.tvCmsLargeTileTitle
                    val tvCmsLargeTileTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvCmsLargeTileTitle != null) {
                        val binding = ItemCmsLargeTileBinding(
                            cardCmsLargeTile,
                            btnCmsLargeTileShop,
                            cardCmsLargeTile,
                            ivCmsLargeTile,
                            tvCmsLargeTileDescription,
                            tvCmsLargeTileTitle
                        )
                        return CmsLargeTileHolder(binding)
                    }
                }
            }
        }
        // Turns the id into its resource name so that the exception names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
