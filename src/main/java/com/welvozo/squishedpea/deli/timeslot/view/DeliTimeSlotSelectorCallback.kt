package com.welvozo.squishedpea.deli.timeslot.view

import android.view.View
import com.google.gson.Gson
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.timeslot.viewmodel.DeliTimeSlotSelectorViewModel

// kind 0 reacts to a changed store JSON, any other kind reacts to time slot status updates
class DeliTimeSlotSelectorCallback(
    private val fragment: DeliTimeSlotSelectorFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onStoreDataChanged(value)
            else -> onTimeSlotStatusChanged(value)
        }
    }

    /**
     * Callers must pass JSON text, because the cast throws on null or on any value that is not a
     * String.
     */
    private fun onStoreDataChanged(storeData: Any?) {
        val storeJson = storeData as String

        val gson = Gson()
        val selectedStore = gson.fromJson(storeJson, Store::class.java)
        // A parsed store triggers a time slot reload for that store.
        if (selectedStore != null) {
            fragment.viewModel.selectedStore = selectedStore
            fragment.viewModel.getTimeSlots()
        }
    }

    private fun onTimeSlotStatusChanged(timeSlotDataStatus: Any?) {
        // The cast throws for any value that is not a TimeSlotStatus.
        when (timeSlotDataStatus as DeliTimeSlotSelectorViewModel.TimeSlotStatus) {
            is DeliTimeSlotSelectorViewModel.TimeSlotStatus.IsToday -> {
                // Another day than today keeps the screen's own title.
                if (!(timeSlotDataStatus as DeliTimeSlotSelectorViewModel.TimeSlotStatus.IsToday).isToday) return
                val todayString = fragment.getString(R.string.today_title)
                // If get_binding returns null, the safe calls skip the update.
                fragment.get_binding()?.titleText?.text =
                    fragment.getString(R.string.choose_date_time_for, todayString, fragment.viewModel.selectedDay)
            }

            is DeliTimeSlotSelectorViewModel.TimeSlotStatus.DataChanged -> {}

            is DeliTimeSlotSelectorViewModel.TimeSlotStatus.TimeSlotUpdated -> {}

            is DeliTimeSlotSelectorViewModel.TimeSlotStatus.InProgress -> {
                // The bar is shown while the InProgress flag is on, hidden when it is off.
                fragment.get_binding()?.progressBar?.progressBar?.visibility =
                    if ((timeSlotDataStatus as DeliTimeSlotSelectorViewModel.TimeSlotStatus.InProgress).active) View.VISIBLE else View.GONE
            }
        }
    }
}
