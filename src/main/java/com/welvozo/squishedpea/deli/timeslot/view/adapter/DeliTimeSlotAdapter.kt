/*
 * Lists a deli store's pickup slots from a GetTimeSlotsQuery result as start and end clock times.
 * Submitted lists are compared with SlotDiff, which keeps a row for the same slot id and redraws
 * it when any field changed. A row's click hands its Slot to the constructor's callback.
 */
package com.welvozo.squishedpea.deli.timeslot.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R

/** Rows of the deli store's pickup slots ("09:00 - 10:00"); a tapped row hands its slot to [onSlotClick]. */
class DeliTimeSlotAdapter(
    private val onSlotClick: (GetTimeSlotsQuery.Slot) -> Unit
) : ListAdapter<GetTimeSlotsQuery.Slot, DeliTimeSlotAdapter.SlotHolder>(SlotDiff()) {

    class SlotHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tvDeliTimeSlot)!!
    }

    class SlotDiff : DiffUtil.ItemCallback<GetTimeSlotsQuery.Slot>() {
        override fun areItemsTheSame(oldItem: GetTimeSlotsQuery.Slot, newItem: GetTimeSlotsQuery.Slot) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GetTimeSlotsQuery.Slot, newItem: GetTimeSlotsQuery.Slot) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotHolder =
        SlotHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deli_time_slot, parent, false))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val slot = getItem(position)
        // Both ends go through slotTime; a start ending in T09:00:00 and an end ending in
        // T10:00:00 fill deli_time_slot_range with 09:00 and 10:00.
        holder.time.text = holder.itemView.context.getString(R.string.deli_time_slot_range, slotTime(slot.timeStart), slotTime(slot.timeEnd))
        holder.itemView.setOnClickListener { onSlotClick(slot) }
    }

    /**
     * substringAfter returns the whole string when there is no 'T', so "09:30:00" alone still
     * gives "09:30", and take(5) returns a shorter string unchanged.
     */
    companion object {
        /** The clock time of a slot's "yyyy-MM-ddTHH:mm:ss" time: "HH:mm". */
        fun slotTime(time: String): String = time.substringAfter('T').take(5)
    }
}
