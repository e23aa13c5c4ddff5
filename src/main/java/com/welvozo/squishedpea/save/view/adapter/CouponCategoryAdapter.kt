/*
 * Shows coupon categories in a RecyclerView, each row with its name and image, and passes row taps
 * to an optional callback. Lists submitted to the adapter are diffed first by id, then by full
 * equality.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welvozo.squishedpea.databinding.CouponCollectionItemBinding
import com.welvozo.squishedpea.save.data.model.CouponCategoryItem
import com.welvozo.squishedpea.utils.extension.loadImage

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CouponCategoryAdapter :
    ListAdapter<CouponCategoryItem, CouponCategoryAdapter.CategoryViewHolder>(AisleDiffUtil()) {
    /**
     * Read at tap time, so it can be set after binding. While it is null, taps do nothing.
     */
    var onCategoryClick : ((categoryItem : CouponCategoryItem, itemView : View) -> Unit)? = null

    class CategoryViewHolder(
        val binding: CouponCollectionItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class AisleDiffUtil : DiffUtil.ItemCallback<CouponCategoryItem>() {
        override fun areItemsTheSame(
            oldItem: CouponCategoryItem,
            newItem: CouponCategoryItem
        ): Boolean {
            // Matching ids mark the same row, so a renamed category updates in place instead of
            // being removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CouponCategoryItem,
            newItem: CouponCategoryItem
        ): Boolean {
            // Uses CouponCategoryItem's equals, so a row is rebound only when that reports a
            // difference.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // False for attachToParent, because RecyclerView attaches the row view itself.
        return CategoryViewHolder(
            CouponCollectionItemBinding
                .inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.apply {

            categoryName.text = item.name
            ivCouponCollection.loadImage(item.imageUrl, null)

            // Replaced on each bind, so the listener always holds the item now shown in this
            // recycled row.
            holder.itemView.setOnClickListener {
                onCategoryClick?.invoke(item, it)
            }

        }
    }

}
