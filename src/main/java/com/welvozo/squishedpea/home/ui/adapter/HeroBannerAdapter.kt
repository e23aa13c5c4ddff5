/*
 * Shows CMS carousel entries as hero banners, each with an image, a headline and a sub-headline on
 * a background coloured by the entry's colour theme. HeroBannerDiffCallback drives the list
 * diffing. A click listener is attached only when the entry has a navigation link; otherwise the
 * row is made non-clickable. The text colour depends only on whether a theme is present, while the
 * background depends on which theme it names. The holder's binding is built by hand and checks
 * each required child view, including a guideline that is checked but not kept.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemHeroBannerBinding
import com.welvozo.squishedpea.utils.extension.navigationLink

class HeroBannerAdapter : ListAdapter<CmsContentV2HomeQuery.HomePageCarousel, HeroBannerAdapter.HeroBannerViewHolder>(
    HeroBannerDiffCallback()
) {
    /**
     * Gets the item and its position at bind time; the caller reads the link from the item itself.
     */
    var onItemClick: ((CmsContentV2HomeQuery.HomePageCarousel, Int) -> Unit)? = null

    inner class HeroBannerViewHolder(
        val binding: ItemHeroBannerBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HeroBannerViewHolder, position: Int) {
        val item = getItem(position)

        /**
         * setOnClickListener makes the view clickable again, so a recycled row that was
         * non-clickable regains clicks when its new entry has a link.
         */
        if (item.navigationLink() != null) {
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(item, position)
            }
        } else {
            holder.itemView.setOnClickListener(null)
            // The listener is cleared and clicks are turned off so that a recycled row does not
            // keep the previous banner's click or touch feedback.
            holder.itemView.isClickable = false
        }

        Glide.with(holder.itemView.context)
            .load(item.bannerImageUrl)
            .into(holder.binding.heroBannerImage)

        val context = holder.binding.heroBannerContent.context
        /**
         * The match is exact and case-sensitive: "blue", an unknown theme or a null theme all give
         * the yellow background.
         */
        val backgroundColor = when (item.colorTheme) {
            "Blue" -> ContextCompat.getColor(context, R.color.carouselBannerBlue)
            "Black" -> ContextCompat.getColor(context, R.color.carouselBannerBlack)
            "Green" -> ContextCompat.getColor(context, R.color.carouselBannerGreen)
            else -> ContextCompat.getColor(context, R.color.carouselBannerYellow)
        }
        holder.binding.heroBannerContent.setBackgroundColor(backgroundColor)

        /**
         * Any non-null theme gives white text, so an unknown value such as "Red" gets white text
         * on yellow, while a null theme gets black text on yellow.
         */
        val white = item.colorTheme != null
        val colorRes = if (white) R.color.white else R.color.carouselBannerBlack

        holder.binding.tvHeroBannerTitle.text = item.headline

        holder.binding.tvHeroBannerTitle.setTextColor(
            ContextCompat.getColor(holder.binding.tvHeroBannerTitle.context, colorRes)
        )

        holder.binding.tvHeroBannerSubtitle.text = item.subHeadline

        holder.binding.tvHeroBannerSubtitle.setTextColor(
            ContextCompat.getColor(holder.binding.tvHeroBannerSubtitle.context, colorRes)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hero_banner, parent, false)
        // Looks up each required child view; the id of the first missing one is reported
        var missingId = R.id.guidelineHeroBanner
        // The guideline is only checked to exist and is not passed to the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
            missingId = R.id.heroBannerContent
            val heroBannerContent = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
            if (heroBannerContent != null) {
                missingId = R.id.heroBannerImage
                val heroBannerImage = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (heroBannerImage != null) {
                    // The card root is the binding's root view.
                    val root = view as MaterialCardView
                    missingId = R.id.tvHeroBannerSubtitle
                    val tvHeroBannerSubtitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvHeroBannerSubtitle != null) {
                        missingId = R.id.tvHeroBannerTitle
                        val tvHeroBannerTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvHeroBannerTitle != null) {
                            val binding = ItemHeroBannerBinding(
                                root,
                                heroBannerContent,
                                heroBannerImage,
                                tvHeroBannerSubtitle,
                                tvHeroBannerTitle
                            )
                            return HeroBannerViewHolder(binding)
                        }
                    }
                }
            }
        }
        // The exception names the first id that was missing, in the order checked above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
