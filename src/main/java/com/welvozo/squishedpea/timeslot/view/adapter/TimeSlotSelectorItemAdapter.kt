package com.welvozo.squishedpea.timeslot.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import javax.inject.Inject

/**
 * The slots of the chosen day; a tap hands the slot's position to [clickListener].
 * [nextRuleClickListener] is asked for the next day's date when a slot row offers it.
 */
class TimeSlotSelectorItemAdapter @Inject constructor() :
    ListAdapter<GetTimeSlotsQuery.Slot?, TimeSlotSelectorItemAdapter.ViewHolder>(DIFF) {

    var clickListener: ((Int) -> Unit)? = null

    var nextRuleClickListener: ((String) -> Unit)? = null

    /** Runs with the tapped slot itself. */
    var onSlotClick: ((GetTimeSlotsQuery.Slot) -> Unit)? = null

    /** The service the slots are for; set before any slot arrives. */
    var serviceType: ServiceType? = null

    /** The tapped slot's position, -1 while none is. */
    var selectedPosition = -1

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slot = getItem(position)
        holder.textView.text = slot?.let { DateTimeFormatter.formatTimeRange(it.timeStart, it.timeEnd) }.orEmpty()
        holder.textView.isEnabled = slot?.available != false
        holder.textView.isSelected = selectedPosition == position
        holder.textView.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            // The rows redraw, so the tapped one shows as selected and the one before no longer does.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            clickListener?.invoke(selectedPosition)
            slot?.let { onSlotClick?.invoke(it) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<GetTimeSlotsQuery.Slot?>() {
            override fun areItemsTheSame(oldItem: GetTimeSlotsQuery.Slot, newItem: GetTimeSlotsQuery.Slot) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GetTimeSlotsQuery.Slot, newItem: GetTimeSlotsQuery.Slot) =
                oldItem == newItem
        }
    }
}
