/*
 * Binds day headers to single text rows. The host sets a tap callback and a selected-index
 * callback after injection, and the adapter reads both at bind time. Lists passed to submitList
 * are diffed with DIFF, so only changed rows rebind.
 */
package com.welvozo.squishedpea.timeslot.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.DateTimeFormatter
import javax.inject.Inject

/**
 * The row of days the time slot dialog offers (as "Thurs, Dec 17"); a tap hands the day's date to [clickListener]. The
 * day at [selectedIndexProvider]'s index shows as selected.
 */
class TimeSlotSelectorHeaderAdapter @Inject constructor() :
    ListAdapter<GetTimeSlotsQuery.Header?, TimeSlotSelectorHeaderAdapter.ViewHolder>(DIFF) {

    var clickListener: ((String) -> Unit)? = null

    var selectedIndexProvider: (() -> Int)? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val header = getItem(position)
        /**
         * A null header or a null date shows an empty row, and the formatter is never called.
         */
        holder.textView.text = header?.date?.let(DateTimeFormatter::formatTimeSlotDate).orEmpty()
        /**
         * The selected index is asked for on each bind, so the highlight moves only when rows are
         * rebound. With no provider set, null never equals a position, so no row is selected.
         */
        holder.textView.isSelected = selectedIndexProvider?.invoke() == position
        /**
         * Tapping a row with a null header or date does nothing. The listener is read at tap time,
         * so a listener set after binding still fires.
         */
        holder.textView.setOnClickListener { header?.date?.let { date -> clickListener?.invoke(date) } }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<GetTimeSlotsQuery.Header?>() {
            // Two rows are the same day when their ids match. Full equality then decides whether
            // that row is redrawn.
            override fun areItemsTheSame(oldItem: GetTimeSlotsQuery.Header, newItem: GetTimeSlotsQuery.Header) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GetTimeSlotsQuery.Header, newItem: GetTimeSlotsQuery.Header) =
                oldItem == newItem
        }
    }
}
