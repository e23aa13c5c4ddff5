/*
 * Binds each string of the submitted list into a one-line word row and passes a tap, with the
 * row's position and text, to onItemClick. The list is diffed by StringDiffCallback when
 * submitted, and a tap does nothing while onItemClick is null.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemSimpleSearchWordBinding

/**
 *  Shows a list of recent search terms.
 */
class WeeklyAdRecentlySearchAdapter :
    ListAdapter<String, WeeklyAdRecentlySearchAdapter.ViewHolder>(StringDiffCallback()) {

    /**
     * The position can be NO_POSITION, which is -1, when a tap lands after the row has left the
     * list, since it is read at tap time.
     */
    var onItemClick: ((Int, String) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recentSearchText = getItem(position)

        with(holder) {
            binding.textView.text = recentSearchText
            itemView.setOnClickListener {
                // The position is read again when clicked, not captured at bind time.
                onItemClick?.invoke(bindingAdapterPosition, recentSearchText)
            }
        }
    }

    /**
     * The cast expects the parent to be a RecyclerView and throws ClassCastException for any other
     * ViewGroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSimpleSearchWordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
        )
    }

    inner class ViewHolder(val binding: ItemSimpleSearchWordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
