/*
 * Shows a strip of sales categories in which one can be marked as selected, with an indicator and
 * a bold title. A tap looks up the item at the holder's current position, passes it to
 * onCategoryClick, then records it as selectedCategory. The highlight is computed from that field
 * only during binding, and changing the field does not trigger a rebind.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ShopSalesTopCategoriesItemBinding
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem

class ShopSalesCategoryAdapter :
    ListAdapter<AisleCategoryItem, ShopSalesCategoryAdapter.ShopSalesCategoryViewHolder>(
        ShopSalesCategoryDiffCallback()) {

    var onCategoryClick: ((data: Any?) -> Unit)? = null
    /**
     * Rows whose id equals this item's id get the indicator and bold title when bound.
     */
    var selectedCategory: AisleCategoryItem?= null

    inner class ShopSalesCategoryViewHolder(val binding: ShopSalesTopCategoriesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: AisleCategoryItem) {
            binding.title.text = category.name
            binding.container.setOnClickListener {
                if (onCategoryClick != null) {
                    val pos = adapterPosition
                    // adapterPosition is negative when the holder is detached or pending removal,
                    // and the list may have shrunk; for example, position 3 in a three-item list
                    // returns without calling back.
                    if (pos < 0 || currentList.isEmpty() || currentList.size - 1 < pos) {
                        return@setOnClickListener
                    }
                    onCategoryClick!!(getItem(pos))
                    // Assigned after the callback runs, so the callback still sees the previous
                    // selection in this field.
                    selectedCategory = getItem(pos)
                }

            }

            binding.indicator.isSelected = selectedCategory?.id == category.id

            binding.title.apply {
                typeface = if (binding.indicator.isSelected) Typeface.defaultFromStyle(
                    Typeface.BOLD
                ) else Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopSalesCategoryViewHolder {
        val binding = ShopSalesTopCategoriesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ShopSalesCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopSalesCategoryViewHolder, position: Int) {

        holder.bind(getItem(position) as AisleCategoryItem)
    }

    class ShopSalesCategoryDiffCallback : DiffUtil.ItemCallback<AisleCategoryItem>() {

        override fun areItemsTheSame(oldItem: AisleCategoryItem, newItem: AisleCategoryItem): Boolean {
            // Rows are matched by category code, and contents compare only id, code, aisle id and
            // name, so a change in any other field does not rebind the row.
            return oldItem.categoryCode == newItem.categoryCode
        }

        override fun areContentsTheSame(oldItem: AisleCategoryItem, newItem:AisleCategoryItem): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.categoryCode == newItem.categoryCode
                    && oldItem.aisleId == newItem.aisleId
                    && oldItem.name == newItem.name
        }
    }
}
