/*
 * Diffs String lists by value, so equal strings count as the same item with the same content.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
