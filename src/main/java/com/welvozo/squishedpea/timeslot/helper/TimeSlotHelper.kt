package com.welvozo.squishedpea.timeslot.helper

import com.welvozo.squishedpea.utils.MemStore
import javax.inject.Inject

/**
 * The time slot the shopper picked is parked in the memory store under one key (the time slot
 * view model writes it); screens that change the service drop it through here.
 */
class TimeSlotHelper @Inject constructor(private val memStore: MemStore) {

    fun clearSelectedSlot() {
        memStore.store.remove(SELECTED_TIME_SLOT_KEY)
    }

    companion object {
        const val SELECTED_TIME_SLOT_KEY = "TimeSlotSelectorViewModel:selectedTimeSlot"
    }
}
