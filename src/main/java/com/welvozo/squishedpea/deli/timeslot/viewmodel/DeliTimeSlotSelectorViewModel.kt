package com.welvozo.squishedpea.deli.timeslot.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.deli.timeslot.data.repository.DeliTimeSlotSelectorRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DeliTimeSlotSelectorViewModel(
    repo: DeliTimeSlotSelectorRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val status = MutableLiveData<TimeSlotStatus>()
    val selectedDay: String = ""

    fun getTimeSlots() {
        // The launch runs on the injected dispatcher. Because it uses viewModelScope, it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {}
    }

    /**
     * Each status carries one Boolean. The fragment's handler switches on the subtype only.
     */
    sealed class TimeSlotStatus {
        data class IsToday(val isToday: Boolean) : TimeSlotStatus()
        data class DataChanged(val hasChanged: Boolean) : TimeSlotStatus()
        data class TimeSlotUpdated(val successful: Boolean) : TimeSlotStatus()
        data class InProgress(val active: Boolean) : TimeSlotStatus()
    }
}
