package com.welvozo.squishedpea.listing.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * The coupons the shopper has clipped, by id, as the weekly-ad screen hands them on; a row shows a
 * coupon's id. The screen replaces [clipCards] and then notifies the adapter.
 */
class ClipCardAdapter @Inject constructor() : RecyclerView.Adapter<ClipCardAdapter.ClipCardViewHolder>() {

    var clipCards: ArrayList<String> = arrayListOf()

    class ClipCardViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipCardViewHolder =
        ClipCardViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ClipCardViewHolder, position: Int) {
        holder.textView.text = clipCards[position]
    }

    override fun getItemCount(): Int = clipCards.size
}
