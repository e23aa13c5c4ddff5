/*
 * Shows search words as tappable rows and passes the tapped word to a callback the caller sets.
 * Each holder wraps its inflated binding directly, and diffing goes through StringDiffCallback.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemSimpleSearchWordBinding

class SimpleSearchWordAdapter :
    ListAdapter<String, SimpleSearchWordAdapter.SearchWordViewHolder>(StringDiffCallback()) {

    /**
     * While this is null, tapping a row does nothing.
     */
    var onWordClick: ((String) -> Unit)? = null

    override fun onBindViewHolder(
        holder: SearchWordViewHolder,
        position: Int
    ) {
        val word = getItem(position)
        holder.binding.textView.text = (word)
        // The listener is read when the tap happens, not at bind time. Assigning onWordClick later
        // still takes effect for rows already on screen.
        holder.itemView.setOnClickListener {
            onWordClick?.invoke(word)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchWordViewHolder = ItemSimpleSearchWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        .let { SearchWordViewHolder(it) }

    inner class SearchWordViewHolder(
        val binding: ItemSimpleSearchWordBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
