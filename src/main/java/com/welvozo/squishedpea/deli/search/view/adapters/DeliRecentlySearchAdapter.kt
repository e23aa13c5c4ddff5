/*
 * Shows the recent deli search texts as rows, reusing the item_deli_recent layout and its
 * tvDeliRecentName view. The adapter reads the ArrayList it was given, and assigning list empties
 * and refills that same list, so the caller's list follows every change. A tapped row's
 * DeliRecentSearch goes to onItemClick when one is set.
 */
package com.welvozo.squishedpea.deli.search.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentSearch

/** The texts the user searched deli products with lately; a tapped one goes to [onItemClick]. */
class DeliRecentlySearchAdapter(
    val items: ArrayList<DeliRecentSearch>
) : RecyclerView.Adapter<DeliRecentlySearchAdapter.RecentSearchHolder>() {

    var onItemClick: ((DeliRecentSearch) -> Unit)? = null

    /** Replaces the rows with [value]. */
    var list: List<DeliRecentSearch>
        get() = items
        set(value) {
            items.clear()
            items.addAll(value)
            // Every row is rebound after a replacement, since nothing is diffed.
            notifyDataSetChanged()
        }

    class RecentSearchHolder(view: View) : RecyclerView.ViewHolder(view) {
        val query: TextView = view.findViewById(R.id.tvDeliRecentName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchHolder =
        RecentSearchHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deli_recent, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecentSearchHolder, position: Int) {
        holder.query.text = items[position].query
        // The search is looked up at tap time by the position bound here; without onItemClick,
        // taps are ignored.
        holder.itemView.setOnClickListener { onItemClick?.invoke(items[position]) }
    }
}
