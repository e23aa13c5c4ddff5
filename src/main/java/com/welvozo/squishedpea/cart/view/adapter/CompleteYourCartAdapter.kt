/*
 * Binds each recommended product's name, cart quantity and image into a row and turns taps into
 * calls on the four nullable callback fields the host sets; an unset callback makes its tap do
 * nothing. The list arrives through submitList, and DiffCallback matches rows by productId, so a
 * product whose quantity changed is rebound in place rather than re-inserted.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.databinding.ItemCompleteYourCartBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import javax.inject.Inject

/**
 * The cart's "Complete Your Cart" carousel: recommended products with add, increment and
 * decrement actions, each reported with the product and its position.
 */
class CompleteYourCartAdapter @Inject constructor() :
    ListAdapter<ProductData, CompleteYourCartAdapter.CompleteYourCarViewHolder>(DiffCallback()) {

    /**
     * Each callback gets the item captured at bind time, so it carries the product as of the last
     * bind.
     */
    var onAddClick: ((item: ProductData, position: Int) -> Unit)? = null
    var onIncrementClick: ((item: ProductData, position: Int) -> Unit)? = null
    var onDecrementClick: ((item: ProductData, position: Int) -> Unit)? = null

    /** A tap on the product itself: its id and position. */
    var onHeroClick: ((productId: String, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompleteYourCarViewHolder =
        CompleteYourCarViewHolder(ItemCompleteYourCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Click listeners are set again on every bind, replacing those left by the item a recycled
     * holder showed before.
     */
    override fun onBindViewHolder(holder: CompleteYourCarViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvProductName.text = item.name
        binding.tvProductQuantity.text = item.cartQuantity.toString()
        item.imageUrl.url?.let { Glide.with(binding.ivProduct.context).load(it).into(binding.ivProduct) }
        // The hero tap reports absoluteAdapterPosition, the row's place in the RecyclerView's
        // whole adapter, while the buttons report bindingAdapterPosition, its place in this
        // adapter; the two differ only when this adapter sits inside another.
        binding.ivProduct.setOnClickListener { onHeroClick?.invoke(item.productId, holder.absoluteAdapterPosition) }
        binding.btnAdd.setOnClickListener { onAddClick?.invoke(item, holder.bindingAdapterPosition) }
        binding.btnIncrement.setOnClickListener { onIncrementClick?.invoke(item, holder.bindingAdapterPosition) }
        binding.btnDecrement.setOnClickListener { onDecrementClick?.invoke(item, holder.bindingAdapterPosition) }
    }

    class CompleteYourCarViewHolder(val binding: ItemCompleteYourCartBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<ProductData>() {
        override fun areItemsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem == newItem
    }
}
