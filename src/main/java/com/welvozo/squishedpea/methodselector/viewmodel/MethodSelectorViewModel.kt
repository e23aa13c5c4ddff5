package com.welvozo.squishedpea.methodselector.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.UpdateServiceLocationV2Mutation
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.view.ViewState
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProduct
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.timeslot.helper.TimeSlotHelper
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.formatMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The method selection screen's state: the service the shopper picks (in-store, pickup or
 * delivery), the location chosen for each, the reserved time slot, and the submission of the
 * choice to the app's service location.
 */
class MethodSelectorViewModel @Inject constructor(
    val serviceRepository: ServiceLocation,
    val order: Order,
    val timeSlotHelper: TimeSlotHelper,
    private val memStore: MemStore,
    private val remoteConfig: RemoteConfig,
    private val user: User,
    private val serverClient: ApolloClient
) : ViewModel() {

    /** The sales org lists of the ferry and fulfillment stores, as the config writes them. */
    data class SalesOrgConfig(val fulfillmentSalesOrgs: String = "", val popSalesOrgs: String = "")

    data class StoreListData(
        val locationIds: List<String>? = null,
        val salesOrgConfig: SalesOrgConfig = SalesOrgConfig()
    )

    val storeListData: StoreListData
        get() = StoreListData(
            remoteConfig.ortecFerryPickupServiceLocationIds.split(",").map { it.trim() }
                .filter { it.isNotEmpty() }
        )

    var ferrySalesOrgsList: List<String> = emptyList()
    var ferryLocationIds: List<String>? = null
    var fulfillmentSalesOrgsList: List<String> = emptyList()
    var popSalesOrgsList: List<String> = emptyList()
    val restrictedStoreNumbers: List<String> = emptyList()

    var selectedService: ServiceType = ServiceType.UNKNOWN__
    var isInStoreSelectionStarted = false
    var isChangeStoreFlow = false
    var isEditOrderFlow = false

    /** The location chosen in the screen for the selected service. */
    val selectedServiceLocation: ServiceLocationData
        get() = when (getSelectedServiceType()) {
            ServiceType.P -> pickupServiceLocation
            ServiceType.D -> deliveryServiceLocation
            else -> inStoreServiceLocation
        }
    var isProcessingServiceChange = false

    /** Cleared once the shopper continues from the screen. */
    var isInitialLoad = true

    var deliveryDate: String? = null
    var deliveryTime: String? = null

    /**
     * Each service keeps its own chosen location; a location the app chose for that service since
     * (the store search the screen opened) is taken in.
     */
    var deliveryServiceLocation = ServiceLocationData()
        get() = chosenFor(ServiceType.D, field).also { field = it }
        private set
    var pickupServiceLocation = ServiceLocationData()
        get() = chosenFor(ServiceType.P, field).also { field = it }
        private set
    var inStoreServiceLocation = ServiceLocationData()
        get() = chosenFor(ServiceType.B, field).also { field = it }
        private set

    /** The app's location of [type] in the fields the screen reads, when it is another than [held]. */
    private fun chosenFor(type: ServiceType, held: ServiceLocationData): ServiceLocationData {
        val chosen = serviceRepository.serviceLocationData ?: return held
        if (chosen.serviceType != type || chosen.serviceLocationId == null ||
            chosen.serviceLocationId == held.serviceLocationId
        ) return held
        return chosen.copy(
            locationId = chosen.locationId ?: chosen.serviceLocationId.toString(),
            storeAddress = chosen.storeAddress ?: chosen.streetAddress,
            zip = chosen.zip ?: chosen.zipCode
        )
    }
    var defaultStoreLocation = ServiceLocationData()

    /** The delivery address the screen shows: the one picked here, else that of the app's delivery location. */
    val deliveryAddress = object : MutableLiveData<String>() {
        override fun getValue(): String? = super.getValue().orEmpty().ifEmpty { deliveryServiceLocation.storeAddress.orEmpty() }
    }
    val pickupLocation = MutableLiveData<ServiceLocationData>()
    val inStoreLocation = MutableLiveData<ServiceLocationData>()
    val selectedTimeSlot = MutableLiveData<GetTimeSlotsQuery.SelectedSlot?>()

    val errorData = SingleLiveEvent<Int>()
    val cartChangeAlert = SingleLiveEvent<String>()
    val refundResponse = SingleLiveEvent<String>()
    val serviceUpdated = SingleLiveEvent<ServiceType>()

    private val _serviceLocationUpdateEvent = SingleLiveEvent<ServiceLocationData>()
    val serviceLocationUpdateEvent: LiveData<ServiceLocationData> = _serviceLocationUpdateEvent

    /** The values of the alert the screen shows when a change would alter the cart. */
    data class AlertData(
        val title: String,
        val positiveText: String,
        val negativeText: String,
        val neutralText: String,
        val message: String
    )

    val alertData = MutableLiveData<AlertData>()

    /** The service in the screen, else the one the shopper shops with. */
    fun getSelectedServiceType(): ServiceType =
        if (selectedService != ServiceType.UNKNOWN__) selectedService
        else serviceRepository.currentService.serviceType

    fun selectedServiceType(): ServiceType = getSelectedServiceType()

    fun previousServiceType(): ServiceType = serviceRepository.currentService.serviceType

    fun getServiceTypeName(): String = when (getSelectedServiceType()) {
        ServiceType.D -> "Delivery"
        ServiceType.P -> "Pickup"
        else -> "In-Store"
    }

    /**
     * The location a store search handed back (its result [bundle]) when the screen is on
     * delivery: the one that delivers to the searched zip code, whose address is entered next, from
     * the shopper's saved one (the location's own street is the store's, no delivery address).
     */
    fun deliveryLocationOf(bundle: Bundle): ServiceLocationData? {
        if (getSelectedServiceType() != ServiceType.D) return null
        @Suppress("DEPRECATION")
        return (bundle.getParcelable<Parcelable>("SELECTED_STORE_LOCATION") as? ServiceLocationData)
            ?.copy(streetAddress = currentProfile.address, addressLine2 = user.userProfile?.deliveryAddress?.address2)
    }

    /**
     * The delivery location the address form looked up for the shopper's address (its DeliveryLocationData). The form
     * moves the basket there for a new street; for her saved street it keeps the address alone, so the move is made here.
     */
    fun chooseDelivery(location: ServiceLocationData) {
        if (location.streetAddress != currentProfile.address) return
        applyChange(ServiceType.D, location.copy(serviceType = ServiceType.D)) { deliveryAddress.value = location.streetAddress }
    }

    /** Drops the slot that was reserved for the previous service. */
    fun removeAllReservedSlots() {
        timeSlotHelper.clearSelectedSlot()
        selectedTimeSlot.value = null
    }

    fun setAlertData(title: String, positiveText: String, negativeText: String, neutralText: String, message: String) {
        alertData.value = AlertData(title, positiveText, negativeText, neutralText, message)
    }

    /** In-store shopping starts from the app's current store when no store was picked here. */
    fun determineDefaultStore() {
        serviceRepository.serviceLocationData?.let { defaultStoreLocation = it }
        inStoreLocation.value = defaultStoreLocation
    }

    fun selectServiceType(serviceType: ServiceType, locationId: String?, storeId: String?) {
        selectedService = serviceType
        when (serviceType) {
            ServiceType.B -> {
                locationId?.let { inStoreServiceLocation.locationId = it }
                inStoreLocation.value = inStoreServiceLocation
            }
            ServiceType.P -> {
                locationId?.let { pickupServiceLocation.locationId = it }
                pickupLocation.value = pickupServiceLocation
            }
            else -> deliveryAddress.value = deliveryServiceLocation.storeAddress.orEmpty()
        }
    }

    fun submitInStoreService(locationId: String?) = submit(ServiceType.B, inStoreServiceLocation, locationId)

    fun submitDeliveryService() = submit(ServiceType.D, deliveryServiceLocation, deliveryServiceLocation.locationId)

    fun submitPickupService(locationId: String?, storeId: String?) =
        submit(ServiceType.P, pickupServiceLocation, locationId ?: storeId)

    /**
     * A change while the shopper has a submitted order cancels that order: the screen asks first
     * ([orderStatus]); once the shopper agreed ([dryRunComplete]) the order is cancelled and the
     * change made ([cancelOrder]).
     */
    private fun submit(serviceType: ServiceType, location: ServiceLocationData, locationId: String?) {
        val data = location.copy(serviceType = serviceType, locationId = locationId ?: location.locationId)
        if (hasSubmittedOrder) {
            pendingChange = serviceType to data
            if (dryRunComplete) cancelOrder(isDryRun = false)
            else orderStatus.value = OrderStatus.OrderStatusWithSubmittedOrder
            return
        }
        applyChange(serviceType, data) { updateMethodState.value = UpdateMethodState.MethodUpdateSuccess }
    }

    /**
     * Makes [data] the app's location for [serviceType], then runs [done]. A pickup store or delivery location moves the
     * server's basket there first (as the delivery form does for a new street); one the server refuses changes nothing.
     */
    private fun applyChange(serviceType: ServiceType, data: ServiceLocationData, done: () -> Unit = {}) = viewModelScope.launch {
        if (serviceType != ServiceType.B) {
            val moved = try {
                serverClient.mutation(
                    UpdateServiceLocationV2Mutation(
                        data.locationId ?: data.serviceLocationId?.toString().orEmpty(), order.orderId.orEmpty(), user.userId,
                        serviceType, Optional.Absent, order.basketId.orEmpty(), false
                    )
                ).execute().data?.updateServiceLocationV2
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (moved?.result != "success") {
                errorData.value = R.string.default_error_message
                return@launch
            }
        }
        updateServiceLocation(data)
        serviceUpdated.value = serviceType
        done()
    }

    /** Whether the shopper has a submitted order, which a change of method or store cancels. */
    sealed class OrderStatus {
        object OrderStatusWithSubmittedOrder : OrderStatus()
        object OrderStatusWithNoSubmittedOrder : OrderStatus()
    }

    /** The outcome of cancelling the submitted order for a change. */
    sealed class CancelOrderState {
        /** Cancelled, and the chosen location became the app's. */
        object UpdateServiceLocationAndCancelOrder : CancelOrderState()

        /** Cancelled after the shopper took a dry run's cart changes; the screen goes on with the change. */
        object UpdateServiceLocationWithDryRunChangeAndCancelOrder : CancelOrderState()

        data class CancelOrderFailed(val errorMessage: String) : CancelOrderState()
    }

    val orderStatus = SingleLiveEvent<OrderStatus>()
    val cancelOrderState = SingleLiveEvent<CancelOrderState>()

    /**
     * The cart products a dry run of the change would drop; the confirmation lists them before the
     * change. This screen runs no dry run of its own (the delivery form runs one), so it stays empty here.
     */
    var removedCartProducts: List<DryRunRemovedCartProduct?> = emptyList()

    /** The shopper agreed to the change's consequences (the submitted order's cancel, the dry run's removals). */
    var dryRunComplete = false

    /** The change the shopper asked for, made once the submitted order is cancelled. */
    private var pendingChange: Pair<ServiceType, ServiceLocationData>? = null

    /** The shopper's current orders (asked of the server when the screen opens) hold a submitted one. */
    val hasSubmittedOrder: Boolean
        get() = order.currentOrdersFlow.value.any { it?.temporaryOrderStatus == TemporaryOrderStatus.SUBMITTED }

    init {
        viewModelScope.launch { order.fetchOrders() }
    }

    /**
     * Cancels the submitted order on the server. With [isDryRun] (a dry run's changes were taken)
     * the screen goes on with the change itself; else the pending change is made here.
     */
    fun cancelOrder(isDryRun: Boolean) = viewModelScope.launch {
        when (val result = order.orderRepository.cancelOrder()) {
            is PeapodResult.Success -> {
                dryRunComplete = false
                if (isDryRun) {
                    pendingChange = null
                    cancelOrderState.value = CancelOrderState.UpdateServiceLocationWithDryRunChangeAndCancelOrder
                } else {
                    pendingChange?.let { (serviceType, data) ->
                        pendingChange = null
                        applyChange(serviceType, data)
                    }
                    cancelOrderState.value = CancelOrderState.UpdateServiceLocationAndCancelOrder
                }
            }
            is PeapodResult.Failure ->
                cancelOrderState.value = CancelOrderState.CancelOrderFailed(result.error.message.formatMessage())
            is PeapodResult.ErrorResponse ->
                cancelOrderState.value = CancelOrderState.CancelOrderFailed(result.errors?.firstOrNull()?.message.formatMessage())
            PeapodResult.NullOrEmpty ->
                cancelOrderState.value = CancelOrderState.CancelOrderFailed("")
        }
    }

    /** Reports a tap in the cancel-order sheet or its confirmation. */
    fun trackCancelOrderAction(contentType: String, siteLocation: String, action: String, linkText: String, response: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to contentType,
                "site_location" to siteLocation,
                "action" to action,
                "link_text" to linkText,
                "response" to response,
                "basket_id" to order.basketId.orEmpty()
            ),
            emptyList(),
            "select_content"
        )
    }

    /** The confirmation's keep-the-order button: reported like the sheet's taps. */
    fun onDialogButtonClick(contentType: String, siteLocation: String, action: String, linkText: String, response: String) =
        trackCancelOrderAction(contentType, siteLocation, action, linkText, response)

    /** Makes [data] the app's service location and tells the screens that wait for it. */
    fun updateServiceLocation(data: ServiceLocationData) {
        serviceRepository.refresh(data)
        _serviceLocationUpdateEvent.value = data
    }

    /** The home screen asks for the current weekly ad and purchase-with-purchase offers again. */
    fun retrieveWeeklyAd() {
        memStore.put(true, "MethodSelectorViewModel:weeklyAdRequested")
    }

    fun retrievePWP(force: Boolean) {
        memStore.put(force, "MethodSelectorViewModel:pwpRequested")
    }

    // The tabbed method selection screen (MethodSelectorFragment) and its pickup, delivery and
    // in-store tabs read the members below; the tabs share the screen's instance.

    /** The shopper as the tabbed screen reads them: signed in or not, and the street of their delivery address. */
    data class ProfileModel(val isSignedIn: Boolean, val address: String?)

    val currentProfile: ProfileModel
        get() = user.userProfile.let { profile ->
            ProfileModel(profile != null, profile?.deliveryAddress?.let { it.addressLine1 ?: it.street })
        }

    /** The shopper's profile, told once when the screen opens. */
    val userProfile = SingleLiveEvent<ProfileModel>()

    /** Raised when a tab sets its service ([setServiceType]). */
    val serviceTypeEvent = SingleLiveEvent<Boolean>()

    /** The service of the tab on show. */
    fun setServiceType(serviceType: ServiceType) {
        selectedService = serviceType
        serviceTypeEvent.value = true
    }

    /** The weekly ad sent the shopper here to shop it by pickup: the pickup tab's service is set. */
    var isPickupButtonClicked = false
        private set

    fun setIsPickupButtonClicked() {
        isPickupButtonClicked = true
        setServiceType(ServiceType.P)
    }

    /**
     * Shows the chosen method in its tab: the delivery address's street (or [primary]), the pickup
     * store, or the in-store store.
     */
    fun getMethodDescription(serviceType: ServiceType, primary: String?, secondary: String?) {
        when (serviceType) {
            ServiceType.D -> deliveryAddress.value = (secondary ?: primary).orEmpty()
            ServiceType.P -> pickupLocation.value = pickupServiceLocation
            else -> inStoreLocation.value = inStoreServiceLocation
        }
    }

    /** The tabs' Save: the location chosen for the tab's service becomes the app's. */
    fun submitPickup(primary: String?, secondary: String?) = submitPickupService(primary, secondary)

    fun submitDelivery() = submitDeliveryService()

    fun submitServiceTypeB(primary: String?) = submitInStoreService(primary)

    /** The shopper confirmed the cart changes: the pending change is made. */
    fun setOrderForMethodToSpecifiedOrder() {
        dryRunComplete = true
        pendingChange?.let { (serviceType, data) ->
            if (hasSubmittedOrder) {
                cancelOrder(isDryRun = false)
            } else {
                pendingChange = null
                applyChange(serviceType, data)
            }
        }
    }

    /** The pickup tab's store: the one picked in the store search (the app's pickup location), or one set here. */
    var selectedLocation: ServiceLocationData
        get() = pickupServiceLocation
        set(value) {
            pickupServiceLocation = value
        }

    /**
     * The delivery tab's location: the one the delivery zip search handed back (it delivers to the
     * searched zip code), and its name.
     */
    var selectedDeliveryLocation = ServiceLocationData()
    val addressText = MutableLiveData<String?>()

    /**
     * The screen's choice is made: [serviceType] at the delivery [address] or at the location
     * [locationId] becomes the app's method.
     */
    fun selectService(serviceType: ServiceType, address: String?, locationId: String?) {
        when (serviceType) {
            ServiceType.D -> {
                address?.let { deliveryAddress.value = it }
                submitDeliveryService()
            }
            ServiceType.P -> submitPickupService(locationId, null)
            else -> submitInStoreService(locationId)
        }
    }

    /** The pickup tab's location, the in-store tab's store and the slot both tabs show. */
    val locationData: LiveData<ServiceLocationData>
        get() = pickupLocation
    val currentStoreLiveData: LiveData<ServiceLocationData>
        get() = inStoreLocation
    val selectedSlot: LiveData<GetTimeSlotsQuery.SelectedSlot?>
        get() = selectedTimeSlot

    val timeSlotRepository: TimeSlotHelper
        get() = timeSlotHelper

    /** The pickup slot held for a store; a store change drops it. */
    inner class TimeSlotState {
        fun reset() = removeAllReservedSlots()
    }

    val timeSlotState = TimeSlotState()

    /** The in-store beacon of the shopper's home store: none is ranged in this app. */
    data class BeaconData(val beaconId: String? = null)

    val mHomeStoreBeaconData = BeaconData()

    /**
     * The tab the shopper is on, not kept yet; the in-store tab shows the store the shopper shops in
     * (none for a delivery shopper, whose location is an address, not a store).
     */
    var uncommittedState: ViewState? = null
        private set

    fun updateStateUncommitted(state: ViewState) {
        uncommittedState = state
        if (state == ViewState.STATE_IN_STORE) {
            inStoreLocation.value = inStoreServiceLocation.takeIf { it.locationId != null }
                ?: serviceRepository.serviceLocationData?.takeIf { it.serviceType != ServiceType.D }
        }
    }

    /** The tab on show (the tab listener keeps it), the basket, the order and the pickup tab's store, as a tab's analytics reports them. */
    var tabPosition = 0
    val basketId: String?
        get() = order.basketId

    inner class CheckoutInfo {
        fun transactionId(): String = order.transactionId
    }

    val checkoutInfo = CheckoutInfo()
    val selectedLocationLiveData: LiveData<ServiceLocationData>
        get() = pickupLocation

    /** What the refund event names: the store (affiliation), the order's transaction and basket, its type. */
    val serviceLocationRepository: ServiceLocation
        get() = serviceRepository

    inner class OrderIds {
        fun getTransactionId(): String = order.transactionId
        val cartId: String?
            get() = order.basketId
        val basketId: String?
            get() = order.basketId
    }

    val orderRepository = OrderIds()
    val cartRepository: OrderIds
        get() = orderRepository

    fun getOrderType(): String = getServiceTypeName()

    /** The cancel confirmation's analytics. */
    fun launchCancelOrderDialog(contentType: String, siteLocation: String, action: String, linkText: String, response: String) =
        trackCancelOrderAction(contentType, siteLocation, action, linkText, response)

    /** The progress of a change of method, as the tabbed screen shows it (MethodUpdateObserver). */
    sealed class UpdateMethodState {
        object MethodUpdateInProgress : UpdateMethodState()
        object MethodUpdateSuccess : UpdateMethodState()
        data class MethodUpdateError(val titleRes: Int, val messageRes: Int) : UpdateMethodState()
        data class MethodUpdateDryRunCartChange(val removedItems: List<DryRunRemovedCartProduct?>) : UpdateMethodState()
    }

    val updateMethodState = SingleLiveEvent<UpdateMethodState>()

    /** The method being kept, by the name analytics reports it under. */
    class MethodDetails(val methodName: String)
    class MethodData(val methodDetails: MethodDetails)

    val methodData: MethodData
        get() = MethodData(MethodDetails(getServiceTypeName()))

    /** The cart products the change drops, as the tabbed screen's handlers name them. */
    var removedCartItems: List<DryRunRemovedCartProduct?>
        get() = removedCartProducts
        set(value) {
            removedCartProducts = value
        }

    /** After a change from the weekly ad: the weekly ad is asked for again (the store changed), then [navigate] runs. */
    fun withNavigation(navigate: () -> Unit) {
        retrieveWeeklyAd()
        navigate()
    }

    /** A change of location waits for the shopper's agreement to the cart changes. */
    val isUpdatingServiceLocation: Boolean
        get() = pendingChange != null

    /** The shopper agreed to the cart changes ([isCartChangeConfirmed]): the waiting change is made. */
    fun submitServiceLocation(isCartChangeConfirmed: Boolean) {
        if (isCartChangeConfirmed) setOrderForMethodToSpecifiedOrder()
    }

    /** The shopper's answer to the unavailable cart items (confirm or cancel), reported at [siteLocation]. */
    fun trackCartItemUnavailabilityAction(siteLocation: String, action: String) =
        AnalyticsHelper.logEvent(
            mapOf("site_location" to siteLocation, "action" to action, "basket_id" to order.basketId.orEmpty()),
            emptyList(),
            "cart_item_unavailability"
        )

    /** Drops a change still waiting (for a cancel or the shopper's agreement). */
    fun clearPendingChange() {
        pendingChange = null
    }

    /** The cancel sheet's taps, as the tabbed screen's listener reports them. */
    fun trackCancelOrderInteraction(contentType: String, siteLocation: String, action: String, linkText: String, response: String) =
        trackCancelOrderAction(contentType, siteLocation, action, linkText, response)

    init {
        userProfile.value = currentProfile
    }
}
