/*
 * Shows a fixed list of items in a RecyclerView, one TextView row per item. Each row is inflated
 * from simple_list_item_1 and shows the item's name.
 */
package com.welvozo.squishedpea.payment.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.payment.view.EBTItem

/** Lists the cart items that SNAP benefits may pay for, one name a row. */
class EbtEligibleItemsAdapter(private val items: List<EBTItem>) :
    RecyclerView.Adapter<EbtEligibleItemsAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The cast requires the layout's root to be a TextView. attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * RecyclerView only passes positions from 0 to itemCount - 1, so the index stays within
         * the list.
         */
        holder.textView.text = items[position].name
    }

    /**
     * The adapter makes no notify calls, so later changes to the list's contents are not
     * signalled.
     */
    override fun getItemCount(): Int = items.size
}
