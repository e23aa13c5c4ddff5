/*
 * Shows a flat list of savings rows whose elements may be any of the six query item classes;
 * lineOf turns each into a description and amount pair, and onBindViewHolder writes these into the
 * row, with empty text for a null. Diffing works on identity, so rows are kept only when the same
 * objects appear across submitted lists.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.databinding.ItemSavingsLineBinding
import com.welvozo.squishedpea.utils.formatCurrency

/**
 * One section of the savings dialog: each saving's description and amount. The rows are the
 * query's SavingDisplayItem parts (one class for each list of the query).
 */
class SavingsRecyclerAdapter : ListAdapter<Any, SavingsRecyclerAdapter.SavingsViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavingsViewHolder =
        SavingsViewHolder(ItemSavingsLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SavingsViewHolder, position: Int) {
        val (description, amount) = lineOf(getItem(position))
        holder.binding.tvSavingDescription.text = description.orEmpty()
        // A null amount is shown as empty text and is never formatted.
        holder.binding.tvSavingAmount.text = amount?.formatCurrency().orEmpty()
    }

    class SavingsViewHolder(val binding: ItemSavingsLineBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows match only when they are the same object, because the element type offers no id to
         * compare; an equal but newly built item counts as one removal plus one insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    companion object {
        /**
         * Any object outside the listed classes gives a pair of nulls, which the row shows as two
         * empty fields.
         */
        fun lineOf(item: Any): Pair<String?, Double?> = when (item) {
            is SavingsDetailsQuery.OnSavingDisplayItem -> item.description to item.amount
            is SavingsDetailsQuery.OnSavingDisplayItem1 -> item.description to item.amount
            is SavingsDetailsQuery.OnSavingDisplayItem2 -> item.description to item.amount
            is SavingsDetailsQuery.OnSavingDisplayItem3 -> item.description to item.amount
            is SavingsDetailsQuery.OnSavingDisplayItem4 -> item.description to item.amount
            is SavingsDetailsQuery.OnSavingDisplayItem5 -> item.description to item.amount
            else -> null to null
        }
    }
}
