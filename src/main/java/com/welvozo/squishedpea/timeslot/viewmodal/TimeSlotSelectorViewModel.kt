/*
 * Drives a time slot screen: it fetches slots through the repository, keeps the chosen slot,
 * reserves it, validates a delivery address, deletes cart items and logs analytics clicks. Screen
 * intents enter through submitIntent and post TimeSlotState values to stateLiveData, and
 * reservedTimeSlot passes on only the reserve outcomes. When a reservation has to wait, because of
 * a pending zip code or a service type changed since construction, the slot is parked in MemStore
 * under one fixed key. reserveTimeSlot reads that slot back and then removes the key. On success
 * it suspends until the service location reports a completed refresh, and only then posts
 * ReserveResult.
 */
package com.welvozo.squishedpea.timeslot.viewmodal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.timeslot.data.repository.TimeSlotSelectorRepository
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.nullToEmpty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds mutable screen state (serviceType, zipCode, pendingZipCode, selectedSlot) that the
 * launched coroutines read when they run, so values set before an intent is sent decide which zip
 * code and slot are used.
 */
@ExperimentalCoroutinesApi
class TimeSlotSelectorViewModel constructor(
    repo: TimeSlotSelectorRepository,
    internal val user: User,
    private val memStore: MemStore,
    val order: Order,
    val cart: Cart,
    val serviceLocation: ServiceLocation
) : ViewModel() {

    private val repository = repo

    /**
     * Starts in Loading, and every fetch and reserve path writes here; stateLiveDataAlias and
     * timeSlotState expose this same object.
     */
    val stateLiveData = MutableLiveData<TimeSlotState>(TimeSlotState.Loading)
    val stateLiveDataAlias = stateLiveData

    /**
     * Captured once at construction; reserveTimeSlot compares it with the service location's
     * current type to notice a service change made since then.
     */
    var serviceType = serviceLocation.currentService.serviceType
    /**
     * Sent to getTimeSlots as its own argument, apart from the pending or service location zip;
     * stays empty until serviceZipCode sets it.
     */
    var zipCode = ""
    val orderNumber = order.orderId
    /**
     * selectedSlot comes from fetch responses or from the parked MemStore slot, while reservedSlot
     * is set only when a reservation is parked.
     */
    var selectedSlot: GetTimeSlotsQuery.SelectedSlot? = null
    var reservedSlot: GetTimeSlotsQuery.SelectedSlot? = null
    /**
     * Becomes an empty string when the service location has no data; it is only read by the
     * analytics call.
     */
    val storeId = serviceLocation.serviceLocationData?.storeId.nullToEmpty()
    val validationState = SingleLiveEvent<ValidateDeliveryAddressState>()
    val validationStateView = validationState

    val slotsState = MutableLiveData<Any?>()
    val slotsStateView = slotsState

    val reserveState = MutableLiveData<Any?>()
    val reserveStateView = reserveState

    /** The cart and the service location under the names the shop's time slot handler reads. */
    val cartRepository: Cart
        get() = cart

    val serviceLocationRepository: ServiceLocation
        get() = serviceLocation

    /** The states the time slot screen hides its progress on, under the screen's name. */
    val timeSlotState: LiveData<TimeSlotState>
        get() = stateLiveData

    /** An error message for the screen's dialog. */
    val showError: LiveData<String?>
        get() = errorMessageEvent

    /** Emits once a slot is reserved (or parked for a later reservation). */
    val reservedTimeSlot: LiveData<TimeSlotState> = MediatorLiveData<TimeSlotState>().apply {
        // Forwards only ReserveResult and ReserveDelayed and ignores Loading, Error and slot
        // results, so an observer here reacts to reserve outcomes alone.
        addSource(stateLiveData) {
            if (it == TimeSlotState.ReserveResult || it == TimeSlotState.ReserveDelayed) value = it
        }
    }

    /** The note the screen shows about the service. */
    var serviceMessage = ""

    /** The zip code the slots are asked for (the screen's name for [zipCode]). */
    var serviceZipCode: String
        get() = zipCode
        set(value) {
            zipCode = value
        }

    fun sendIntent(intent: TimeSlotIntent) = submitIntent(intent)

    /**
     * screen and event swap places here to match trackTimeSlotEvent, and eventLabel lands in its
     * numResult parameter, which is logged as the classification.
     */
    fun logTimeSlotAnalytics(screen: String?, event: String?, numResults: String, eventLabel: String = "") =
        trackTimeSlotEvent(event, screen, numResults, eventLabel)

    val cartDeleteEvent = SingleLiveEvent<CartDeleteState>()
    val cartDeleteEventView = cartDeleteEvent

    fun deleteCartItem(cartIdList: List<GetTimeSlotsQuery.SlotRestrictionInfo?>?) {
        viewModelScope.launch {
            // Joined with the default ", " separator, so items 11 and 12 give "11, 12"; an empty
            // list still yields an empty string that is sent for deletion.
            val cartIds = cartIdList?.joinToString { it?.itemId.toString() }
            cartIds?.let {
                // A null result from deleteCartItems emits no event at all.
                cart.cartRepository.deleteCartItems(it)?.let { cartDeleteResult ->
                    cartDeleteEvent.value =
                        if (!cartDeleteResult.status.isNullOrBlank() && cartDeleteResult.status == "SUCCESS") {
                            cart.cartDetails
                            CartDeleteState.DeleteSuccess().apply {
                                // Read after the deletion, so the screen learns whether removing
                                // these items emptied the cart.
                                isCartEmpty = cart.isCartEmpty
                            }
                        } else {
                            cart.cartDetails
                            CartDeleteState.DeleteError().apply {
                                messages = cartDeleteResult.messages
                            }
                        }
                }
            }
        }
    }

    fun hasValidSelectedSlot(type: ServiceType?): Boolean {
        // A null type accepts any slot stored under the shared key, while ordinals other than 1
        // and 2 return false even when a slot is stored.
        val hasSelectTimeSlot: Boolean = when (type?.ordinal) {
            null -> {
                memStore.get("TimeSlotSelectorViewModel:selectedTimeSlot") != null
            }
            // The service types at ordinals 1 and 2 need a stored slot of the same type
            1, 2 -> {
                val selectedTimeSlot = memStore.get("TimeSlotSelectorViewModel:selectedTimeSlot") as? GetTimeSlotsQuery.SelectedSlot
                selectedTimeSlot?.serviceType == type
            }
            else -> false
        }

        return hasSelectTimeSlot
    }

    /**
     * Removes the parked slot, so later hasValidSelectedSlot and reserveTimeSlot calls no longer
     * find it.
     */
    fun clearSelectedSlot() {
        (memStore.store.remove("TimeSlotSelectorViewModel:selectedTimeSlot") as? GetTimeSlotsQuery.SelectedSlot)?.let { }
    }

    var errorMessage = ""

    /**
     * A single-delivery event that showError exposes; on a successful reservation it receives
     * errorMessage, which is empty unless set.
     */
    val errorMessageEvent = SingleLiveEvent<String?>()
    val errorMessageEventView = errorMessageEvent

    /**
     * While non-empty, the ReserveTimeSlot intent parks the slot instead of reserving it, and both
     * fetch and reserve use this zip in place of the service location's.
     */
    var pendingZipCode = ""


    /**
     * Returns true only when the repository answers Success, and then only after the service
     * location has refreshed; every other outcome posts an error or delayed state and returns
     * false.
     */
    suspend fun reserveTimeSlot(zipCode: String?): Boolean {
        val previousSlot = selectedSlot
        // A service type change since construction parks the selected slot and returns before any
        // server call; this early path leaves the MemStore key in place.
        if (previousSlot != null && (serviceType != serviceLocation.currentService.serviceType)) {
            memStore.put(previousSlot, "TimeSlotSelectorViewModel:selectedTimeSlot")
            stateLiveData.value = TimeSlotState.ReserveDelayed
            return false
        }
        stateLiveData.value = TimeSlotState.Loading
        var success = false

        if (selectedSlot == null)
            // Falls back to a slot parked by an earlier delayed reservation.
            selectedSlot = memStore.get("TimeSlotSelectorViewModel:selectedTimeSlot") as? GetTimeSlotsQuery.SelectedSlot

        val currentSlot = selectedSlot
        val userProfile = user.userProfile
        val tcin = userProfile?.tcin
        // Zip precedence is the argument, then pendingZipCode, then the service location zip; for
        // example, a null argument and an empty pending zip resolve to serviceLocation.zipCode.
        val zipCode = zipCode ?: if (pendingZipCode.isNotEmpty()) pendingZipCode else serviceLocation.zipCode

        // Without a slot, profile, tcin or non-empty zip, no request is made and the state becomes
        // Error.
        if (currentSlot != null && userProfile != null && tcin != null && zipCode.isNotEmpty()) {

            val response = run {
                // Set by the repository's error callback; only the NullOrEmpty branch reads it.
                var errorObject: Error? = null
                val response =
                    repository.reserveTimeSlot(
                        zipCode,
                        userProfile.userId,
                        tcin,
                        currentSlot.slotId,
                        order.orderId.orEmpty()
                    ) { errorWrapper ->
                        errorObject = errorWrapper
                    }
                when (response) {
                    is PeapodResult.Success -> {
                        success = true
                        errorMessageEvent.value = errorMessage
                        // ReserveResult is posted only after refreshCompleted emits true. Until
                        // then this call stays suspended and the state remains Loading.
                        // The service location keeps the slot the server now holds (the bar and the cart read it).
                        serviceLocation.selectedSlot = ServiceLocation.SlotSelection(
                            com.welvozo.squishedpea.utils.DateTimeFormatter.formatTimeRange(currentSlot.startTime, currentSlot.endTime), currentSlot.slotDate)
                        serviceLocation.refresh(null)
                        // Wait until the service location reports a completed refresh
                        serviceLocation.refreshCompleted.first {
                            if (it) stateLiveData.postValue(TimeSlotState.ReserveResult)
                            // Returning it makes first skip false emissions without changing state
                            // and finish on the first true one.
                            it
                        }
                    }

                    is PeapodResult.NullOrEmpty -> {
                        success = false
                        val errExists =
                            errorObject?.message.isNullOrEmpty().not()
                        stateLiveData.value =
                            if (errExists) errorObject?.let { TimeSlotState.ErrorDetails(it) } else TimeSlotState.Error
                    }

                    is PeapodResult.Failure -> {
                        success = false
                        // The failure's message, or an empty string, goes to the dialog event
                        // before the Error state is posted.
                        errorMessageEvent.value = response.error.message.nullToEmpty()
                        stateLiveData.value =
                            TimeSlotState.Error

                    }
                    is PeapodResult.ErrorResponse -> {
                        success = false
                        stateLiveData.value =
                            TimeSlotState.Error
                        Timber.e("reserveTimeSlot Error Response $response")
                    }
                }
            }

        } else stateLiveData.value = TimeSlotState.Error
        // Reached by every path except the early ReserveDelayed return, so a parked slot is tried
        // for at most one reservation.
        memStore.store.remove("TimeSlotSelectorViewModel:selectedTimeSlot")
        return success
    }

    /**
     * Returns null when there is no profile or delivery address; each missing field becomes an
     * empty string, and the type falls back to ServiceType.D when the service location has no
     * data.
     */
    fun buildUserProfile(): DeliveryAddressViewModel.UserProfile.Profile? {
        val profile = user.userProfile
        return profile?.deliveryAddress?.let {
            val name = it.name.orEmpty()
            val address1 = it.address1.orEmpty()
            val city = it.city.orEmpty()
            val state = it.state.orEmpty()
            val postalCodeWithPlus4 = it.postalCodeWithPlus4.orEmpty()
            val type = serviceLocation.serviceLocationData?.serviceType ?: ServiceType.D
            val address2 = it.address2.orEmpty()
            val address3 = it.address3.orEmpty()
            val phone = it.phone.orEmpty()
            val instructions = it.instructions.orEmpty()
            DeliveryAddressViewModel.UserProfile.Profile(
                name,
                address1,
                city,
                state,
                postalCodeWithPlus4,
                type,
                address2,
                address3,
                phone,
                instructions
            )
        }
    }

    /**
     * Assigned only when a successful fetch returns a non-empty list, so an empty result keeps the
     * previous list, and reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeSlots: List<GetTimeSlotsQuery.Slot?>

    fun submitIntent(intent: TimeSlotIntent) {
        when (intent) {
            is TimeSlotIntent.Initialize -> {
                stateLiveData.value = TimeSlotState.Initialize
            }
            is TimeSlotIntent.FetchTimeSlot -> viewModelScope.launch {
                stateLiveData.value = TimeSlotState.Loading
                val pCode = if (pendingZipCode.isNotEmpty()) pendingZipCode else serviceLocation.zipCode
                // Uses the view model's own serviceType, not the service location's current one,
                // and passes zipCode and pCode as separate arguments.
                when (val response = repository.getTimeSlots(serviceType, intent.date, zipCode, user.userProfile?.userId.orEmpty(), order.orderId.orEmpty(), pCode)) {
                    is PeapodResult.ErrorResponse -> {
                        Timber.e("No headers returned or response error $response")
                        stateLiveData.value = TimeSlotState.Error
                    }

                    is PeapodResult.Success -> {
                        if (response.data.timeSlots.isNotEmpty()) {
                            timeSlots = response.data.timeSlots
                        }

                        // Two states are set in a row, SlotResult and then SelectedSlot, which may
                        // carry null; a null slot in the response leaves selectedSlot unchanged.
                        stateLiveData.value = TimeSlotState.SlotResult(response.data)
                        // Populate selected slot
                        response.data.selectedSlot?.let { slot ->
                            this@TimeSlotSelectorViewModel.selectedSlot = slot
                        }

                        stateLiveData.value = TimeSlotState.SelectedSlot(response.data.selectedSlot)
                    }

                    is PeapodResult.NullOrEmpty, is PeapodResult.Failure -> {
                        stateLiveData.value = TimeSlotState.Error
                    }
                }
            }

            is TimeSlotIntent.ReserveTimeSlot -> viewModelScope.launch {
                // With a pending zip code the slot is parked and ReserveDelayed is posted, or
                // Error if nothing is selected; otherwise reserveTimeSlot(null) resolves the zip
                // itself.
                if (this@TimeSlotSelectorViewModel.pendingZipCode.isNotEmpty()) {
                        this@TimeSlotSelectorViewModel.selectedSlot?.let { reservedSlot ->
                            this@TimeSlotSelectorViewModel.reservedSlot = reservedSlot
                            memStore.put(reservedSlot, "TimeSlotSelectorViewModel:selectedTimeSlot")
                            stateLiveData.value = TimeSlotState.ReserveDelayed
                        } ?:run {
                            stateLiveData.value = TimeSlotState.Error
                        }
                } else {
                    reserveTimeSlot(null)
                }
            }

        }
    }

    fun validateDeliveryAddressWithZipCode(
        streetAddress: String,
        cityName: String,
        zipCodeValue: String
    ) {
        viewModelScope.launch {
            // Loading is posted first, and a null repository result ends in Error with an empty
            // message.
            validationState.value = ValidateDeliveryAddressState.Loading
            val result =
                repository.validateDeliveryAddress(streetAddress, cityName, zipCodeValue)
                    ?: run {
                        validationState.value = ValidateDeliveryAddressState.Error("")
                        return@launch
                    }

            // If the response has no data, validation ends in the error state.
            result.data?.validateInstacartUserAddress?.let {
                // Both checks are case-sensitive substring tests, so a status "SUCCESS" with
                // statusCode "400" gives Failure, while a missing payload gives Error.
                if (it.status.contains("SUCCESS", ignoreCase = false)
                    && it.statusCode.contains("200", ignoreCase = false)
                ) {
                    validationState.value = ValidateDeliveryAddressState.Success
                } else {
                    validationState.value = ValidateDeliveryAddressState.Failure
                }
            } ?: run {
                validationState.value = ValidateDeliveryAddressState.Error("")
            }
        }
    }

    fun trackTimeSlotEvent(
        event: String?,
        screen: String?,
        numResults: String,
        numResult: String = "",
        location: String = "",
        response: String = "",
    ) {
        // numResult is logged as classification, response as errorType and location as
        // deliveryType, and articleName is the selected slot's time or an empty string.
        AnalyticsHelper.logClick(
            screen,
            orderNumber.orEmpty(),
            classification = numResult,
            numResults = numResults,
            errorType = response,
            articleName = selectedSlot?.slotTime.orEmpty(),
            deliveryType = location,
            storeId = storeId,
            orderType = order.orderType(),
            eventName = event,
            debugInfo = null
        )
    }
}
