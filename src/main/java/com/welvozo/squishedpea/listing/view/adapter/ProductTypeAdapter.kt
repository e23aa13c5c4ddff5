/*
 * Renders product options as checkable chips. The caller sets selectedOptionId and onOptionClick.
 * Each bind labels a chip with optionLabel and checks it when the option's productId, as a string,
 * equals selectedOptionId. A tap sends that option to onOptionClick. Assigning selectedOptionId
 * does not itself rebind any rows.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemProductTypeBinding
import com.welvozo.squishedpea.fragment.Product

class ProductTypeAdapter : ListAdapter<Product.Option, ProductTypeAdapter.ProductTypeCategoryViewHolder>(
    ProductTypeAdapter.ProductTypeCategoryDiffCallback(),
) {

    var onOptionClick: ((Product.Option?) -> Unit)? = null

    var selectedOptionId: String? = null

    override fun onBindViewHolder(holder: ProductTypeCategoryViewHolder, position: Int) {
        holder.itemView.apply {
            val option = getItem(position)
            holder.binding.chip.apply {
                text = option?.optionLabel
                // toString on a null option or productId yields the text null, so such a chip is
                // checked only if selectedOptionId holds that same text.
                isChecked = option?.productId.toString() == selectedOptionId
                setOnClickListener {
                    onOptionClick?.invoke(option)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeCategoryViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_product_type, parent, false)
        val binding = ItemProductTypeBinding.bind(rootView)
        return ProductTypeCategoryViewHolder(binding)
    }

    class ProductTypeCategoryDiffCallback : DiffUtil.ItemCallback<Product.Option>() {
        override fun areItemsTheSame(oldItem: Product.Option, newItem: Product.Option): Boolean {
            return newItem.productId == oldItem.productId
        }

        /**
         * Contents use the same productId test as identity, so two options with equal ids always
         * count as unchanged.
         */
        override fun areContentsTheSame(oldItem: Product.Option, newItem: Product.Option): Boolean {
            return newItem.productId == oldItem.productId
        }
    }

    inner class ProductTypeCategoryViewHolder(val binding: ItemProductTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
