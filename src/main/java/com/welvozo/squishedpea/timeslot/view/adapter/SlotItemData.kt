package com.welvozo.squishedpea.timeslot.view.adapter

import com.welvozo.squishedpea.GetTimeSlotsQuery

/** A row of the slots list: one slot of the chosen day. */
sealed class SlotItemData {
    data class Item(val timeSlot: GetTimeSlotsQuery.Slot) : SlotItemData()
}
