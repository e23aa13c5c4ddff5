/*
 * Compares strings by value for list diffing: two entries are the same item, and unchanged,
 * exactly when they are equal.
 */
package com.welvozo.squishedpea.save.view.adapter

import androidx.recyclerview.widget.DiffUtil

internal class StringDiffCallback : DiffUtil.ItemCallback<String>() {
  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
    return oldItem == newItem
  }
}
