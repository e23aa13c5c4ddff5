/*
 * Shows aisle categories as rows with a name and an image loaded by Glide with a placeholder, and
 * diffs them by aisle id. The click callback is copied into each view holder when the holder is
 * created. Each row's root click then forwards the bound category to that copy.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemAisleBinding
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ShopAdapter : ListAdapter<AisleCategoryItem, ShopAdapter.CategoryViewHolder>(
    AisleDiffUtil()
) {

    /**
     * Listens when the user clicks on the category
     * Note: this will be only the root click and not the internal views
     */
    var onCategoryClick: ((data: Any?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemAisleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback is captured here, so assigning onCategoryClick after holders exist leaves
        // those holders with the old value, possibly null, and their clicks then do nothing.
        return CategoryViewHolder(binding, onCategoryClick)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.binding.apply {
            tvAisleName.text = category.name
            Glide.with(holder.itemView.context)
                .load(category.imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(image)

            // The listener is replaced on every bind, so a recycled holder reports the category
            // now at its position rather than the one it first showed.
            root.setOnClickListener {
                holder.onCategoryClick?.invoke(category)
            }
        }
    }

    class AisleDiffUtil : DiffUtil.ItemCallback<AisleCategoryItem>() {
        override fun areItemsTheSame(
            oldItem: AisleCategoryItem,
            newItem: AisleCategoryItem
        ): Boolean {
            // Two entries are the same row when their aisle ids match, even if the name or image
            // changed.
            return oldItem.aisleId == newItem.aisleId
        }

        override fun areContentsTheSame(
            oldItem: AisleCategoryItem,
            newItem: AisleCategoryItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    open class CategoryViewHolder(
        val binding: ItemAisleBinding,
        val onCategoryClick: ((data: Any?) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_VIEW_TYPE = 0
        }
    }
}
