/*
 * Shows shop collections as a name plus an image in a RecyclerView ListAdapter. There are two item
 * kinds: an all-sales entry drawn from local resources, and aisle entries whose images load from a
 * URL through Glide. A tap forwards the bound item to onItemClickListener. List updates are diffed
 * with AisleDiffUtil.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ShopItemCollectionsBinding
import com.welvozo.squishedpea.shop.data.model.ShopCollectionsItem
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CollectionAdapter :
    ListAdapter<ShopCollectionsItem, CollectionAdapter.CollectionViewHolder>(AisleDiffUtil()) {

    /**
     * The click lambdas read this property at tap time, so it can be set or replaced after rows
     * are bound; while it is null, taps are ignored.
     */
    var onItemClickListener: ((Any) -> Unit)? = null

    inner class CollectionViewHolder(val binding: ShopItemCollectionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding = ShopItemCollectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = getItem(position)!!

        if (item is ShopCollectionsItem.AllSalesItem) {
            holder.binding.apply {
                item.apply {
                    tvCollectionName.text = root.context.getString(item.name)
                    // Clearing Glide on the recycled image view cancels any pending aisle load,
                    // which could otherwise overwrite the local image once it finished.
                    Glide.with(holder.itemView.context).clear(aisleImage)
                    aisleImage.setImageResource(item.imageId)
                    root.setOnClickListener {
                        // Inside item.apply, this refers to the item, so the listener receives the
                        // ShopCollectionsItem and not the view or binding.
                        onItemClickListener?.invoke(this)
                    }

                }
            }

        } else if (item is ShopCollectionsItem.AisleCollectionsItem) {
            holder.binding.apply {
                item.apply {
                    tvCollectionName.text = item.aisle
                    // A failed load, for example a bad URL, shows the category placeholder.
                    Glide.with(holder.itemView.context).load(item.imageUrl)
                        .error(R.drawable.ic_category_placeholder_icon)
                        .into(aisleImage)
                    root.setOnClickListener {
                        onItemClickListener?.invoke(this)
                    }
                }
            }
        }
    }

    class AisleDiffUtil : DiffUtil.ItemCallback<ShopCollectionsItem>() {

        override fun areItemsTheSame(
            oldItem: ShopCollectionsItem, newItem: ShopCollectionsItem
        ): Boolean {
            // Identity is full equality, so an item whose fields change counts as a different item
            // and is replaced rather than rebound in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ShopCollectionsItem, newItem: ShopCollectionsItem
        ): Boolean {
            // Contents are compared by id only for aisle pairs; every other pair counts as the
            // same content.
            return if (oldItem is ShopCollectionsItem.AisleCollectionsItem && newItem is ShopCollectionsItem.AisleCollectionsItem) {
                oldItem.id == newItem.id
            } else {
                true
            }
        }
    }
}
