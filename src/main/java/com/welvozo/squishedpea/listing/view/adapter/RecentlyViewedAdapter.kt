/*
 * Lists recently viewed items as images. Each item's imageUrl is loaded into its row with Glide,
 * and a tap passes the item to onItemClick, which the caller sets. Diffing uses
 * RecentlyViewedDiffCallback.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemPrismRecentlyViewedBinding
import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem

class RecentlyViewedAdapter : ListAdapter<RecentlyViewedItem, RecentlyViewedAdapter.RecentlyViewedViewHolder>(RecentlyViewedDiffCallback()) {
    var onItemClick: ((RecentlyViewedItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecentlyViewedViewHolder, position: Int) {
        holder.itemView.apply {
            val item = getItem(position)

            Glide.with(context)
                .load(item.imageUrl)
                .into(holder.binding.imageView)

            // The click listener captures the item read at bind time; with onItemClick null, taps
            // do nothing.
            setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyViewedViewHolder {
        // Inflates without attaching, leaving RecyclerView to add the row.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_prism_recently_viewed, parent, false)
        val binding = ItemPrismRecentlyViewedBinding.bind(rootView)
        return RecentlyViewedViewHolder(binding)
    }

    inner class RecentlyViewedViewHolder(val binding: ItemPrismRecentlyViewedBinding) :
        RecyclerView.ViewHolder(binding.root)
}
