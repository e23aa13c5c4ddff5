/*
 * Shows the recently viewed deli products by name. The ArrayList passed in is the very list the
 * adapter reads and that list rewrites, so the caller's list and the rows change together. A tap
 * reaches onItemClick only once that callback has been set.
 */
package com.welvozo.squishedpea.deli.search.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewed

/** The deli products the user opened lately, in a row; a tapped one goes to [onItemClick]. */
class DeliRecentViewAdapter(
    val items: ArrayList<DeliRecentlyViewed>,
    val requestManager: RequestManager
) : RecyclerView.Adapter<DeliRecentViewAdapter.RecentViewHolder>() {

    var onItemClick: ((DeliRecentlyViewed) -> Unit)? = null

    /** Replaces the rows with [value]. */
    var list: List<DeliRecentlyViewed>
        get() = items
        set(value) {
            // The same list object is cleared and refilled rather than replaced, since items is
            // the list the caller holds.
            items.clear()
            items.addAll(value)
            // Every row is redrawn, as no diffing is done.
            notifyDataSetChanged()
        }

    class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvDeliRecentName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder =
        RecentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deli_recent, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.name.text = items[position].name
        // The item is fetched at tap time by the position bound here; with onItemClick null, a tap
        // does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(items[position]) }
    }
}
