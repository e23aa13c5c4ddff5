package com.welvozo.squishedpea.timeslot.viewmodal

import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.timeslot.data.repository.TimeSlotsResult

/** What the time slot screen shows: loading, the slots of a day, a reservation's outcome or an error. */
sealed class TimeSlotState {
    object Initialize : TimeSlotState()
    object Loading : TimeSlotState()
    object Error : TimeSlotState()
    data class ErrorDetails(val error: com.apollographql.apollo3.api.Error) : TimeSlotState()
    data class SlotResult(val timeSlot: TimeSlotsResult) : TimeSlotState()
    data class SelectedSlot(val selectedSlot: GetTimeSlotsQuery.SelectedSlot?) : TimeSlotState()
    object ReserveDelayed : TimeSlotState()
    object ReserveResult : TimeSlotState()
}

/** What the time slot screen asks of its view model. */
sealed class TimeSlotIntent {
    object Initialize : TimeSlotIntent()
    data class FetchTimeSlot(val date: String) : TimeSlotIntent()
    object ReserveTimeSlot : TimeSlotIntent()
}

/** The partner delivery address check's progress and outcome. */
sealed class ValidateDeliveryAddressState {
    object Initial : ValidateDeliveryAddressState()
    object Loading : ValidateDeliveryAddressState()
    object Success : ValidateDeliveryAddressState()
    object Failure : ValidateDeliveryAddressState()
    data class Error(val message: String) : ValidateDeliveryAddressState()
}

/** The outcome of removing the cart items a slot does not allow. */
sealed class CartDeleteState {
    class DeleteSuccess : CartDeleteState() {
        var isCartEmpty: Boolean = false
        var proceedToCheckout: Boolean = false
    }

    class DeleteError : CartDeleteState() {
        var messages: List<String?>? = null
        val message: String?
            get() = messages?.firstOrNull()
    }
}
