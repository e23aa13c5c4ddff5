/*
 * Loads one store's pickup slots off the main thread and reports progress and outcome through
 * status. Callers must set selectedStore before getTimeSlots, which reads its id, fetches slots
 * from the repository, saves the first slot's date as selectedDay, publishes slots, then emits
 * IsToday followed by DataChanged(true). A failure publishes an empty list and DataChanged(false).
 */
package com.welvozo.squishedpea.deli.timeslot.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.timeslot.data.repository.DeliTimeSlotSelectorRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.LocalDate

class DeliTimeSlotSelectorViewModel(
    private val repo: DeliTimeSlotSelectorRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val status = MutableLiveData<TimeSlotStatus>()
    var selectedDay: String = ""

    /** The deli store the slots are for, as the store search saved it. */
    var selectedStore: Store? = null

    /** The store's pickup slots of the day shown. */
    val slots = MutableLiveData<List<GetTimeSlotsQuery.Slot>>()

    fun getTimeSlots() {
        // With no store or no id, nothing is fetched and no status is emitted.
        val storeNumber = selectedStore?.id ?: return
        viewModelScope.launch(dispatcher) {
            status.postValue(TimeSlotStatus.InProgress(true))
            try {
                val found = repo.getTimeSlots(storeNumber)
                // With no slots the day is empty, so it never equals today's yyyy-MM-dd text and
                // IsToday is false.
                val day = found.firstOrNull()?.date.orEmpty()
                selectedDay = day
                slots.postValue(found)
                // Setting the values on the main thread delivers both statuses in order, whereas
                // two quick postValue calls can merge and leave observers seeing only the last.
                withContext(Dispatchers.Main) {
                    status.value = TimeSlotStatus.IsToday(day == LocalDate.now().toString())
                    status.value = TimeSlotStatus.DataChanged(true)
                }
            } catch (e: Exception) {
                Timber.e(e)
                slots.postValue(emptyList())
                status.postValue(TimeSlotStatus.DataChanged(false))
            }
        }
    }

    sealed class TimeSlotStatus {
        data class IsToday(val isToday: Boolean) : TimeSlotStatus()
        data class DataChanged(val hasChanged: Boolean) : TimeSlotStatus()
        data class TimeSlotUpdated(val successful: Boolean) : TimeSlotStatus()
        data class InProgress(val active: Boolean) : TimeSlotStatus()
    }
}
