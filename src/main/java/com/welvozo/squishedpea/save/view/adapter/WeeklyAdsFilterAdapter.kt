package com.welvozo.squishedpea.save.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.AdapterFacetsCouponBinding

/**
 * The categories of the weekly ad filter screen, one checkable row each. A tap toggles the row and
 * hands its category name to [handler]; the checked names are kept in [selectedItems].
 */
class WeeklyAdsFilterAdapter :
    ListAdapter<String, WeeklyAdsFilterAdapter.ViewHolder>(StringDiffCallback()) {

    var handler: ((String) -> Unit)? = null

    val selectedItems = mutableSetOf<String>()

    /** The category names the adapter was last given. */
    var items: List<String> = emptyList()
        private set

    fun addItems(newItems: ArrayList<*>) {
        refreshItems(newItems.filterIsInstance<String>())
    }

    /** Shows [newItems], keeping the checked names that are still among them. */
    fun refreshItems(newItems: List<String>) {
        items = newItems.toList()
        selectedItems.retainAll(items.toSet())
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterFacetsCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = getItem(position)
        val checked = name in selectedItems
        holder.binding.txtFacetsName.text = name
        holder.binding.txtFacetsName.setTypeface(if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        holder.binding.cbFilter.isChecked = checked
        holder.binding.cbFilter.setOnClickListener {
            if (holder.binding.cbFilter.isChecked) selectedItems.add(name) else selectedItems.remove(name)
            holder.binding.txtFacetsName.setTypeface(
                if (holder.binding.cbFilter.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            )
            handler?.invoke(name)
        }
    }

    class ViewHolder(val binding: AdapterFacetsCouponBinding) : RecyclerView.ViewHolder(binding.root)
}
