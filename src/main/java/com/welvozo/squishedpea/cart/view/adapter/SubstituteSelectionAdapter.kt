/*
 * Shows substitute options as single-choice rows whose selected flag lives on the items
 * themselves. A tap clears every marked item, marks the tapped one, redraws both rows and then
 * calls the two listeners. clearSelection can also be called from outside to drop the choice. The
 * diff checks isSelected by itself, so a change in selection alone counts as changed content.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.databinding.ItemSubstituteSelectionBinding
import com.welvozo.squishedpea.utils.toPriceString

/**
 * The substitute options of the substitute selection dialog. A tap on a row marks it (and only
 * it) and reports the row and its position to [selectionListener]; [itemClickListener] then gets
 * the position.
 */
class SubstituteSelectionAdapter :
    ListAdapter<SubstituteSelectionProductData, SubstituteSelectionAdapter.ViewHolder>(DiffCallback()) {

    /** A tap on a row: its position. */
    var itemClickListener: ((Any?) -> Unit)? = null

    /** A row was marked: the row's product and its position. */
    var selectionListener: ((Any?, Any?) -> Any?)? = null

    /** Unmarks every row. */
    fun clearSelection() {
        // Walks the whole current list, so several marked rows would all be cleared; only rows
        // that actually change are notified.
        currentList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSubstituteSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvSubstituteName.text = item.name.orEmpty()
        binding.tvSubstituteSize.text = item.size.orEmpty()
        binding.tvSubstitutePrice.text = item.price?.toPriceString().orEmpty()
        binding.rbSubstituteSelected.isChecked = item.isSelected
        Glide.with(binding.ivSubstituteImage).load(item.imageUrl).into(binding.ivSubstituteImage)
        // With rows A (marked), B and C, a tap on C unmarks A and redraws row 0, marks C and
        // redraws row 2, then calls selectionListener(C, 2) and itemClickListener(2).
        binding.root.setOnClickListener {
            // The position is read at tap time because rows may have moved since binding;
            // NO_POSITION means the row is being removed or not laid out yet, and the tap is then
            // ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            clearSelection()
            getItem(index).isSelected = true
            notifyItemChanged(index)
            selectionListener?.invoke(getItem(index), index)
            itemClickListener?.invoke(index)
        }
    }

    class ViewHolder(val binding: ItemSubstituteSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<SubstituteSelectionProductData>() {
        override fun areItemsTheSame(oldItem: SubstituteSelectionProductData, newItem: SubstituteSelectionProductData) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SubstituteSelectionProductData, newItem: SubstituteSelectionProductData) =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }
}
