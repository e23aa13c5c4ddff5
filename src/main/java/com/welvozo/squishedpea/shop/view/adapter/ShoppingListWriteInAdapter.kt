/*
 * Shows shopping-list write-in texts as rows, each with a name and a checkbox. Rows are diffed by
 * name through AisleDiffUtil. Each bind clears the checkbox and then attaches a new
 * ShoppingListCheckedListener that carries the item, its bind-time position and type 3. The owner
 * sets onWriteInCheckedChange, which takes the item, its position and the new checked state.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.databinding.ItemShoppingListWriteInBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ShoppingListWriteInAdapter :
    ListAdapter<GetShoppingListQuery.Text, ShoppingListWriteInAdapter.WriteInsViewHolder>
        (AisleDiffUtil()) {

    var onWriteInCheckedChange: ((item: GetShoppingListQuery.Text,
                            position: Int,
                            isChecked: Boolean) -> Unit)? = null

    inner class WriteInsViewHolder(val binding: ItemShoppingListWriteInBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: WriteInsViewHolder, position: Int) {

        /**
         * The !! throws NullPointerException if the list holds null at this position.
         */
        val dataItem = getItem(position)!!

        holder.binding.itemTitle.text = dataItem.name

        holder.binding.checkBox.apply {
            // Detaching the old listener first stops the reset below from reporting a change for
            // the row this holder showed before.
            setOnCheckedChangeListener(null)
            // Every bind starts unchecked, set before the new listener is attached, so a recycled
            // row that was checked reports nothing.
            isChecked = false

            // The listener receives the position fixed at this bind.
            setOnCheckedChangeListener(
                ShoppingListCheckedListener(
                    adapter = this@ShoppingListWriteInAdapter,
                    item = dataItem,
                    position = position,
                    type = 3
                )
            )
        }
    }

    /**
     * Items match by name alone, so two write-ins with the same name count as one item. Their
     * contents compare with equals on the whole Text.
     */
    class AisleDiffUtil : DiffUtil.ItemCallback<GetShoppingListQuery.Text>() {

        override fun areItemsTheSame(oldItem: GetShoppingListQuery.Text,
                                     newItem: GetShoppingListQuery.Text): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: GetShoppingListQuery.Text,
                                        newItem: GetShoppingListQuery.Text): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inflated without attaching, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WriteInsViewHolder(
            ItemShoppingListWriteInBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
