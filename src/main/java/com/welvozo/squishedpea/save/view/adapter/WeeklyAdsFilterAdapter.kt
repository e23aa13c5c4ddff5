package com.welvozo.squishedpea.save.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.welvozo.squishedpea.databinding.ItemFilterCategoryBinding
import com.welvozo.squishedpea.save.data.model.Categories

/**
 * The categories of the weekly ad filter screen, one checkable row each. A tap shows the row's
 * name bold while checked and hands the name to [handler]; the checked names are kept in
 * [selectedItems].
 */
class WeeklyAdsFilterAdapter :
    ListAdapter<Categories, WeeklyAdsFilterAdapter.ViewHolder>(CategoriesDiffCallback()) {

    var handler: ((String) -> Unit)? = null

    /** What a row's click reports its category name to: the [handler]. */
    val onCategorySelected: ((String) -> Unit)?
        get() = handler

    val selectedItems = mutableSetOf<String>()

    /** The categories the adapter was last given. */
    var items: List<Categories> = emptyList()
        private set

    fun addItems(newItems: ArrayList<*>) {
        refreshItems(newItems.filterIsInstance<Categories>())
    }

    /** Shows [newItems], keeping the checked names that are still among them. */
    fun refreshItems(newItems: List<Categories>) {
        items = newItems.toList()
        selectedItems.retainAll(items.mapNotNull { it.name }.toSet())
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFilterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val name = item.name.orEmpty()
        with(holder.binding) {
            tvCategory.text = name
            cbCategory.setOnCheckedChangeListener(null)
            cbCategory.isChecked = name in selectedItems
            tvCategory.typeface = if (cbCategory.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            cbCategory.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedItems.add(name) else selectedItems.remove(name)
            }
            cbCategory.setOnClickListener(ClickHandler(25, this, this@WeeklyAdsFilterAdapter, item))
        }
    }

    class ViewHolder(val binding: ItemFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    private class CategoriesDiffCallback : DiffUtil.ItemCallback<Categories>() {
        override fun areItemsTheSame(oldItem: Categories, newItem: Categories) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Categories, newItem: Categories) = oldItem == newItem
    }
}
