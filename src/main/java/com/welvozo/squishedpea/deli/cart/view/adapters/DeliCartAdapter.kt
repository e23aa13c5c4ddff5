/*
 * Shows the deli cart's items as rows through ListAdapter. Each submitted list is diffed against
 * the previous one by DeliCartDiffCallback, so only the rows that changed are redrawn.
 * onCreateViewHolder inflates a row binding. onBindViewHolder fills the name, quantity and line
 * price from the item and sets a tap handler that forwards the item.
 */
package com.welvozo.squishedpea.deli.cart.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemDeliCartBinding
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import java.util.Locale
import javax.inject.Inject

/**
 * Rows of the deli cart: each product's name, quantity and line price.
 */
class DeliCartAdapter @Inject constructor() :
    ListAdapter<DeliCartItem, DeliCartAdapter.DeliCartViewHolder>(DeliCartDiffCallback()) {

    /** Told of the tapped row's item. */
    var onItemClickListener: ((DeliCartItem) -> Any?)? = null

    class DeliCartViewHolder(val binding: ItemDeliCartBinding) : RecyclerView.ViewHolder(binding.root)

    class DeliCartDiffCallback : DiffUtil.ItemCallback<DeliCartItem>() {
        /**
         * Rows match by productId, so a quantity change for the same product updates its row in
         * place instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: DeliCartItem, newItem: DeliCartItem): Boolean =
            oldItem.productId == newItem.productId

        /**
         * Data class equality compares all four fields, so a change in name, quantity or price
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: DeliCartItem, newItem: DeliCartItem): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliCartViewHolder =
        DeliCartViewHolder(ItemDeliCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeliCartViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvDeliCartItemName.text = item.name
        holder.binding.tvDeliCartItemQuantity.text = item.quantity.toString()
        // The line price is the unit price times the quantity, with two decimals in US format. For
        // example, price 2.5 and quantity 3 shows $7.50.
        holder.binding.tvDeliCartItemPrice.text = String.format(Locale.US, "$%.2f", item.price * item.quantity)
        // The listener is read at tap time, so one assigned after binding still receives taps;
        // while it is null, taps do nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
    }
}
