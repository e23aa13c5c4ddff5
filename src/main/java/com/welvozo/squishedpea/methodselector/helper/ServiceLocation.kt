package com.welvozo.squishedpea.methodselector.helper

import android.content.Context
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.type.ServiceType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The shopper's current service location, shared by the whole app: the selected store or delivery
 * location, its store id and zip code. All stay empty until a location is chosen.
 */
@Singleton
class ServiceLocation @Inject constructor() {

    /** A holder of its own, for a screen that builds one from its context instead of injecting the app's. */
    constructor(context: Context) : this()

    var serviceLocationData: ServiceLocationData? = null

    var storeId: Int = 0

    var zipCode: String = ""

    var customerId: String? = null

    /** The selected location's service (pickup, delivery, ...), null before one is chosen. */
    val serviceType: ServiceType?
        get() = serviceLocationData?.serviceType

    /** What a session's token is refreshed for: the selected location's id, "" before one is chosen. */
    val baseUrl: String
        get() = serviceLocationData?.serviceLocationId?.toString().orEmpty()

    /** A reserved time slot as the cart shows it: its time range and date. */
    class SlotSelection(val timeSlot: String?, val date: String?)

    /** The chosen service and its location, as screens read them together. */
    class ServicePreference(
        val serviceType: ServiceType,
        val serviceLocationData: ServiceLocationData?,
        val selectedSlot: SlotSelection? = null
    ) {
        /** The location's address line: the store's, else the delivery street. */
        val address: String?
            get() = serviceLocationData?.storeAddress ?: serviceLocationData?.streetAddress

        /** The reserved slot's time range, null while none is reserved. */
        val time: String?
            get() = selectedSlot?.timeSlot
    }

    /** Which services the chosen store offers. */
    class Store(val isPickupAvailable: Boolean, val isDeliveryAvailable: Boolean)

    /** The slot reserved for the current service, null while none is. */
    var selectedSlot: SlotSelection? = null

    /** How the order is redeemed, for analytics: the service type's name ("pickup", "delivery"). */
    fun redeemType(): String = when (serviceType) {
        ServiceType.P -> "pickup"
        ServiceType.D -> "delivery"
        else -> ""
    }

    /** Whether recommended substitutes are offered for the current store's orders. */
    var recommendedSubstitutesEnabled: Boolean = false

    /** The service the shopper shops with now: the chosen location's type, delivery before one is chosen. */
    val currentService: ServicePreference
        get() = ServicePreference(serviceLocationData?.serviceType ?: ServiceType.D, serviceLocationData, selectedSlot)

    /** A chosen store offers pickup; delivery is offered wherever a location is chosen. */
    val store: Store
        get() = Store(
            isPickupAvailable = serviceLocationData?.pickupLocationId != null,
            isDeliveryAvailable = serviceLocationData != null
        )

    val userServicePreference: ServicePreference
        get() = currentService

    /** The chosen location, or an empty one before a store is chosen. */
    val currentStore: ServiceLocationData
        get() = serviceLocationData ?: ServiceLocationData()

    val serviceLocation: ServiceLocationData?
        get() = serviceLocationData

    /** The location sign-in took from the profile's default, as no store was chosen; the sign-out drops it. */
    var profileLocation: ServiceLocationData? = null

    /** At sign-out: the profile's location goes, unless another location was chosen since. */
    fun dropProfileLocation() {
        if (profileLocation != null && profileLocation === serviceLocationData) {
            serviceLocationData = null
            storeId = 0
            zipCode = ""
        }
        profileLocation = null
    }

    private val _refreshCompleted = MutableStateFlow(false)

    /** True once the last [refresh] has finished. */
    val refreshCompleted: StateFlow<Boolean> = _refreshCompleted

    /** Takes a new location (or keeps the current one when null) and reports the refresh done. */
    fun refresh(data: ServiceLocationData?) {
        _refreshCompleted.value = false
        val storeChanged = data != null && data.serviceLocationId != serviceLocationData?.serviceLocationId
        if (data != null) {
            serviceLocationData = data
            data.zipCode?.let { zipCode = it }
            data.serviceLocationId?.let { storeId = it }
        }
        _refreshCompleted.value = true
        if (storeChanged || data == null) isStoreOrWacChanged.tryEmit(true)
    }

    /**
     * Emits true when [refresh] brings another store, or refreshes the current one (as after a time slot is reserved);
     * the cart's method bar follows it: observeServiceLocationData.
     */
    val isStoreOrWacChanged = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The shopper's id as the sign-in call sends it (the customer id; "" before one is known). */
    val clientId: String
        get() = customerId.orEmpty()

    /** Other screens' names for the chosen store, the chosen service and the chosen location. */
    val selectedStore: ServiceLocationData
        get() = currentStore

    val selectedService: ServicePreference
        get() = currentService

    val selectedLocation: ServiceLocationData
        get() = currentStore

    val selectedServiceLocation: ServiceLocationData?
        get() = serviceLocationData
}
