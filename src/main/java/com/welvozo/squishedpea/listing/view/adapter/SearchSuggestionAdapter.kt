/*
 * Shows suggestion strings as rows of an inflated suggestion-word layout. Each view holder is
 * built from the layout's root view and gets its binding assigned straight after construction. The
 * binding must be set before onBindViewHolder reads it.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.SearchSuggestionWordBinding

class SearchSuggestionAdapter :
    ListAdapter<String, SearchSuggestionAdapter.SearchSuggestionViewHolder>(
        StringDifCallback()
    ) {

    override fun onBindViewHolder(holder: SearchSuggestionViewHolder, position: Int) {
        val word = getItem(position)
        holder.binding.textView.text = word
        holder.itemView.setOnClickListener { }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchSuggestionViewHolder = SearchSuggestionWordBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).let { binding -> SearchSuggestionViewHolder(binding.root).also { it.binding = binding } }

    inner class SearchSuggestionViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * onCreateViewHolder sets this right after construction. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: SearchSuggestionWordBinding
    }

    /**
     * It reports no two strings as the same item or as having the same contents. Every newly
     * submitted list is therefore diffed as removing all old rows and inserting all new ones, even
     * when the words are identical.
     */
    class StringDifCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }

    }
}
