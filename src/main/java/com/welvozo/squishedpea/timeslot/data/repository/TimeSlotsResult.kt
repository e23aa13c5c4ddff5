package com.welvozo.squishedpea.timeslot.data.repository

import com.welvozo.squishedpea.GetTimeSlotsQuery

/**
 * One answer of the time slot query as the time slot screen reads it: the days offered, the slots
 * of the asked day, and the slot the shopper already holds.
 */
data class TimeSlotsResult(
    val dates: List<GetTimeSlotsQuery.Header?>,
    val slots: List<GetTimeSlotsQuery.Slot?>,
    val selectedSlot: GetTimeSlotsQuery.SelectedSlot?
) {
    /** The slots, under the name the view model reads them by. */
    val timeSlots: List<GetTimeSlotsQuery.Slot?>
        get() = slots
}
