package com.welvozo.squishedpea.orderstatus.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetOrderStatusV2Query.CurrentOrder
import com.welvozo.squishedpea.GetOrderStatusV2Query.PendingOrder
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.orderstatus.di.model.PlacedOrder
import com.welvozo.squishedpea.sendbird.remotedatasource.SendBirdRemoteDataSource
import com.welvozo.squishedpea.sendbird.repository.SendBirdRepository
import com.welvozo.squishedpea.sendbird.utils.SendBirdUtils
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SubRejectCode
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.intToString
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order as FlyBuyOrder
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welvozo.squishedpea.type.SubstituteActionInfo
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CancellationException

class OrderStatusViewModel(
    val memStore: MemStore,
    private val remoteConfig: RemoteConfig,
    private val sendBirdRepository: SendBirdRepository,
    private val sharedPreferences: SharedPreferences,
    private val sendBirdRemoteDataSource: SendBirdRemoteDataSource,
    val user: User,
    private val order: com.welvozo.squishedpea.checkout.helper.Order,
    private val cart: Cart,
    private val dispatcher: CoroutineDispatcher,
    val userProfileViewModel: UserProfileViewModel,
) : ViewModel() {

    /** The shopper's current orders, as last loaded (the add-to-order sheet offers them). */
    val currentOrders: List<CurrentOrder?>?
        get() = order.loadedCurrentOrders

    /**
     * Enum to track custom pickup states
     */
    enum class PickupOrderState(val code: String) {
        PICKUP_COMPLETE("PICKUP_COMPLETE"),
        PICKUP_PACKED_AND_READY("PICKUP_PACKED_AND_READY"),
        PICKUP_CUSTOMER_ARRIVED("PICKUP_CUSTOMER_ARRIVED"),
        PICKUP_SCHEDULED("PICKUP_SCHEDULED"),
        PICKUP_WAITING_FOR_CUSTOMER("PICKUP_WAITING_FOR_CUSTOMER"),
        PICKUP_PICKING_IN_PROGRESS("PICKUP_PICKING_IN_PROGRESS"),
        PICKUP_PENDING_CUST_APPROVAL("PICKUP_PENDING_CUST_APPROVAL"),
        PICKUP_CHAT_IN_PROGRESS("PICKUP_CHAT_IN_PROGRESS"),
        PICKUP_ORDER_STAGED("PICKUP_ORDER_STAGED"),

        // The states as the home contextual module names them.
        SCHEDULED("SCHEDULED"),
        PICKING_IN_PROGRESS("PICKING_IN_PROGRESS"),
        PAYMENT_IN_PROGRESS("PAYMENT_IN_PROGRESS"),
        READY_FOR_PICKUP_IN_PROGRESS("READY_FOR_PICKUP_IN_PROGRESS"),
        READY_FOR_PICKUP("READY_FOR_PICKUP"),
        CHAT_IN_PROGRESS("CHAT_IN_PROGRESS"),
        CUSTOMER_ARRIVED("CUSTOMER_ARRIVED"),
        WAITING_FOR_CUSTOMER("WAITING_FOR_CUSTOMER"),
        UNKNOWN__("UNKNOWN__");

        companion object
    }

    /**
     * Type to hold an order's relevant details
     */
    data class Order(
        val pickupOrderState: PickupOrderState? = null,
        val flyBuyOrderId: String? = null,
        val details: PendingOrder? = null,
    )

    /**
     * Type to hold two different lists of orders:
     * 1. The orders before the cut-off
     * 2. The orders after the cut-off
     */
    data class OrdersList(
        val ordersBeforeCutoff: List<PendingOrder?>?,
        val ordersAfterCutoff: List<Order>?,
    )

    /**
     * What the order status screen shows of one order: its progress, details and summary, and the
     * FlyBuy preference section's state.
     */
    data class OrderStatusDetailsData(
        val pendingOrder: PendingOrder? = null,
        val orderDetails: PlacedOrder? = null,
        val orderSummary: GetOrderSummaryQuery.OrderSummary? = null,
        val flyBuyPreference: UserPreferredData? = null,
        val userPreferredData: UserPreferredData? = null,
        val showFlyBuyPreferences: Boolean = false,
        val showTrackButton: Boolean = false,
        val disclaimer: String? = null,
        /** Set once the customer said they are on the way; the FlyBuy card then asks them to check in. */
        val isOnMyWay: Boolean? = null,
        /** Which pickup/delivery description the stepper section shows under the steps. */
        val isShowDescription: Boolean = false,
        val isShowFerryPickupDescription: Boolean = false,
        val shouldShowOrderTrackingDialogShort: Boolean = false,
        /** A locker pickup order. */
        val isLocker: Boolean = false,
        /** A curbside (self-service) pickup order. */
        val isCurbSide: Boolean = false
    ) {
        /**
         * The pending order's service method as the address and time-slot rows show it: the pickup
         * location or the delivery address, and the order's date and times.
         */
        val serviceMethod: CartDataHelper.CartData.ServiceMethod?
            get() = pendingOrder?.orderInformation?.let { info ->
                val isPickup = info.serviceType == ServiceType.P
                CartDataHelper.CartData.ServiceMethod(
                    info.pickupLocation?.name ?: "",
                    info.serviceType ?: ServiceType.UNKNOWN__,
                    info.pickupLocation?.name ?: "",
                    if (isPickup) {
                        listOfNotNull(info.pickupLocation?.address, info.pickupLocation?.city, info.pickupLocation?.state, info.pickupLocation?.zip).joinToString(" ")
                    } else {
                        info.deliveryLocation.let { listOfNotNull(it?.addressLine1, it?.addressLine2, it?.city, it?.state, it?.zip).joinToString(" ") }
                    },
                    // Formatted as the order confirmation shows them: "Wed, Dec 23 11 AM – 12 PM".
                    listOfNotNull(info.date?.let { DateTimeFormatter.formatTimeSlotDate(it) },
                        if (info.timeStart != null && info.timeEnd != null) DateTimeFormatter.formatTimeRange(info.timeStart, info.timeEnd) else null).joinToString(" "),
                    null,
                    null,
                    null,
                    isPickup,
                    !isPickup
                )
            }
    }

    /** The substitute a customer approved or declined, and where its row is. */
    data class SubstituteApproveDeclineData(
        val productId: String = "",
        val substituteProductId: String = "",
        val subRejectCode: SubRejectCode? = null,
        val position: Int = -1
    )

    /** Result of an approve/decline request. */
    sealed class UpdateSubstitutionsStatusState {
        object UpdateSubstitutionsStatusSuccess : UpdateSubstitutionsStatusState()
        object UpdateSubstitutionsStatusError : UpdateSubstitutionsStatusState()
        data class UpdateSubstitutionsStatusFailed(
            val title: String,
            val message: String,
            val itemErrorMessage: String
        ) : UpdateSubstitutionsStatusState()
    }

    private val mutableOrderStatusDetails: MutableLiveData<OrderStatusDetailsData> = MutableLiveData()

    /** The order the status screen shows. */
    val orderStatusDetails: LiveData<OrderStatusDetailsData> = mutableOrderStatusDetails

    /** The substitute whose approve/decline request is in flight. */
    var substituteApproveDeclineData: SubstituteApproveDeclineData = SubstituteApproveDeclineData()

    private val mutableUpdateSubstitutionsStatus: MutableLiveData<UpdateSubstitutionsStatusState> = MutableLiveData()

    /** The result of the last approve/decline request. */
    val updateSubstitutionsStatus: LiveData<UpdateSubstitutionsStatusState> = mutableUpdateSubstitutionsStatus

    /** The order the status screen shows; its substitutes are the ones answered. */
    private var statusOrderId: String = ""

    /**
     * Sends the shopper's answers to the shown order's substitutes and posts the result: success,
     * a refusal with the server's title, message and code, or an error when the call fails.
     */
    fun updateSubstitutions(actions: List<SubstituteActionInfo>) {
        viewModelScope.launch {
            val answer = try {
                withContext(dispatcher) { sendBirdRemoteDataSource.updatePickupSubstitutionStatus(statusOrderId, actions, user.userId) }
            } catch (e: Exception) {
                null
            }
            mutableUpdateSubstitutionsStatus.value = when {
                answer == null -> UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusError
                answer.result == "success" -> UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusSuccess
                else -> UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusFailed(
                    answer.clientTitle.orEmpty(), answer.msg.orEmpty(), answer.code.orEmpty()
                )
            }
        }
    }

    /** Whether the status screen leaves when the order has no details. */
    var shouldPopBackStack: Boolean = false

    private var ordersBeforeCutoff: List<PendingOrder?>? = null
    private var pendingOrders: List<PendingOrder?>? = null
    private var fetchComplete: Boolean = false

    private val mutableNewOrderBasketId: MutableLiveData<String?> = MutableLiveData()
    private var newOrderBasketIdJob: Job? = null
    val newOrderBasketId: LiveData<String?> = mutableNewOrderBasketId

    private val mutableOrders: MutableLiveData<OrdersList> = MutableLiveData()
    val orders: LiveData<OrdersList> = mutableOrders

    private val mutableProgress: MutableLiveData<Int> = MutableLiveData(0)
    val progress: LiveData<Int> = mutableProgress

    private val mutableErrorEvent: MutableLiveData<Event<String?>> = MutableLiveData()

    /** The error of the last failed order fetch. */
    val errorEvent: LiveData<Event<String?>> = mutableErrorEvent

    /**
     * Each emission copies the helper's lists before processing, so processOrders works on the
     * latest fetch.
     */
    init {
        viewModelScope.launch {
            order.orderStatusFlow.collect {
                ordersBeforeCutoff = order.ordersBeforeCutoff
                pendingOrders = order.pendingOrders
                processOrders(this@OrderStatusViewModel)
            }
        }
    }

    /**
     * If there are eligible orders, check to see if we can find a match in flyBuy orders:
     * 1. Successfully posts a value if we find a match
     * 2. Clears eligible orders and posts a value if we find NO matches
     *
     * @param eligibleOrders Eligible pickup orders we want to find a match in flyBuy orders
     * @param pendingOrders List of all pending orders to post a value back if no matches are found in flyBuy orders
     */
    private fun checkFlyBuyStandardFlowOrders(
        eligibleOrders: List<PendingOrder?>,
        pendingOrders: List<PendingOrder?>?,
    ) {
        // Check for a logged in flyBuy customer
        val current = FlyBuyCore.customer.current
        if (current != null) {
            Timber.d("FlyBuy customer (${current.id} / ${current.name}) logged in")

            // Try to match with order in list of flyBuy open orders
            var flyBuyOpenOrders: List<FlyBuyOrder> = listOf()
            // Cached open orders are matched on partnerIdentifier against our order ID. An
            // eligible order listed twice adds its matches twice.
            eligibleOrders.forEach { order ->
                flyBuyOpenOrders += FlyBuyCore.orders.open.filter {
                    order?.orderInformation?.orderId == it.partnerIdentifier
                }
            }

            // First check FlyBuy cache for open orders
            if (flyBuyOpenOrders.isNotEmpty()) {
                Timber.d("Found ${flyBuyOpenOrders.count()} FlyBuy cached orders")
                processFlyBuyOrders(flyBuyOpenOrders, eligibleOrders)
            } else {
                Timber.d("No FlyBuy cached orders found: fetch orders")

                // Fetch FlyBuy orders only if we can't find a match with the cached FlyBuy orders
                FlyBuyCore.orders.fetch { flyBuyFetchOrders, error ->
                    error?.let {
                        Timber.wtf("Error fetching FlyBuy orders: ${it.userError()}")
                        postOrders(pendingOrders, null)
                    } ?: flyBuyFetchOrders?.let {
                        Timber.d("Successfully fetched ${flyBuyFetchOrders.count()} FlyBuy orders")
                        processFlyBuyOrders(flyBuyFetchOrders, eligibleOrders)
                    } ?: run {
                        Timber.d("Fetching FlyBuy orders returned no results")
                        postOrders(pendingOrders, null)
                    }
                }
            }
        } else {
            Timber.d("No FlyBuy customer logged in")
            postOrders(pendingOrders, null)
        }
    }

    /**
     * Fetch new order basket ID
     */
    fun getNewOrderBasketId() {
        // The fetch finishes before collecting starts. Each call replaces the previous collector,
        // which otherwise lasts as long as viewModelScope.
        newOrderBasketIdJob?.cancel()
        newOrderBasketIdJob = viewModelScope.launch {
            order.orderRepository.fetchCurrentOrders()
            order.currentOrdersFlow.collect { currentOrders ->
                mutableNewOrderBasketId.value =
                    currentOrders.filter { it?.temporaryOrderStatus?.rawValue == "WORKING" }.firstOrNull()?.basketId
            }
        }
    }

    /**
     * Fetch pending orders and set respective live data values
     */
    fun getOrders() {
        viewModelScope.launch {
            try {
                // The lists are cleared before the fetch. The results arrive through
                // orderStatusFlow and are processed by the init collector.
                ordersBeforeCutoff = null
                pendingOrders = null
                order.fetchOrders()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.wtf("Error retrieving orders: ${e.message}")
                mutableErrorEvent.value = Event(e.message)
            }
        }
    }

    /**
     * Loads the orders and posts the one with [orderId] for the status screen: a pending order, or
     * a current one (before its cutoff) in the same shape; without an id (home's order status
     * card), the first of them. Nothing found posts empty details.
     */
    fun loadOrderStatusDetails(orderId: String) {
        statusOrderId = orderId
        viewModelScope.launch {
            order.fetchOrders()
            val pendingOrder = order.pendingOrders?.firstOrNull { orderId.isEmpty() || it?.orderInformation?.orderId == orderId }
                ?: order.loadedCurrentOrders?.firstOrNull { orderId.isEmpty() || it?.orderInformation?.orderId == orderId }
                    ?.let { PendingOrder(it.__typename, it.orderInformation) }
            pendingOrder?.orderInformation?.orderId?.let { statusOrderId = it }
            // The saved pickup preferences carry the curbside customer's token, which the check-in card logs in with.
            userProfileViewModel.loadUserData()
            mutableOrderStatusDetails.value =
                OrderStatusDetailsData(pendingOrder = pendingOrder, userPreferredData = userProfileViewModel.getPreferredData.value)
        }
    }

    /** Matches the fetched FlyBuy orders with the eligible pickup orders and posts the result. */
    fun handleFlyBuyOrders(flyBuyOrders: List<FlyBuyOrder>, eligibleOrders: List<PendingOrder?>) =
        processFlyBuyOrders(flyBuyOrders, eligibleOrders)

    /** Set by checkout when the order is paid with SNAP credit. */
    var hasSnapCredit: Boolean = false

    /** Whether the order is paid with EBT (SNAP) credit. */
    val isEbtOrder: Boolean
        get() = hasSnapCredit

    /** Whether a FlyBuy check-in is waiting for the answer to the location permission. */
    var isLocationRequested: Boolean = false

    /** The location permission was answered, so no check-in waits for it any more. */
    fun resetLocationRequest() {
        isLocationRequested = false
    }

    fun onLocationPermissionHandled() = resetLocationRequest()

    private val mutableNotification: MutableLiveData<String?> = MutableLiveData()

    /** The order notice a screen shows, null when there is none. */
    val notification: LiveData<String?> = mutableNotification

    fun clearNotification() {
        mutableNotification.value = null
    }

    /** Saves the pickup preferences (car type and colour) the order screens change. */
    fun updateUserPreferences(preferences: List<UserPreferenceUpdateData>) =
        userProfileViewModel.updatePreferences(preferences)

    /**
     * Posts [pendingOrders] with the given pickup state, as the FlyBuy result handlers name it. The
     * list may hold pending orders or [Order]s, whose details are posted.
     */
    fun handlePendingOrders(pendingOrders: List<Any?>, orderState: PickupOrderState?) =
        postOrders(pendingOrders.map { (it as? Order)?.details ?: it as PendingOrder? }, orderState)

    /** The state of the pickup store of the first pending pickup order, empty when there is none. */
    fun pickupLocationState(): String =
        pendingOrders?.firstOrNull { it?.orderInformation?.serviceType == ServiceType.P }
            ?.orderInformation?.pickupLocation?.state.orEmpty()

    /** The current order as analytics reports it. */
    inner class OrderStatusState {
        /** The first pending order's id, empty when there is no order. */
        fun getOrderId(): String = pendingOrders?.firstOrNull()?.orderInformation?.orderId.orEmpty()

        /** The first pending order's service type code, empty when there is no order. */
        fun serviceType(): String = pendingOrders?.firstOrNull()?.orderInformation?.serviceType?.rawValue.orEmpty()
    }

    val orderStatusState = OrderStatusState()

    /** The same, under the name the substitute selection dialog reads it by. */
    val orderState: OrderStatusState
        get() = orderStatusState

    /** The remote feature flags the order screens read. */
    inner class FeatureFlags {
        fun isCmsEnabled(): Boolean = remoteConfig.featureCartCmsTile
    }

    val featureFlags = FeatureFlags()

    /** The tabs of the orders screen. */
    enum class OrdersTab(val title: String) {
        CURRENT_ORDERS("current orders"),
        PAST_ORDERS("past orders")
    }

    /** The orders tab shown, as analytics names it. */
    var currentTab: OrdersTab = OrdersTab.CURRENT_ORDERS

    /** The order's kind as the add-to-order sheet names it: "delivery" or "pickup". */
    fun getOrdersTabStatus(order: CurrentOrder?): String = serviceTypeLabel(order)

    /** Where the order goes: the pickup store's name, or the delivery address's first line. */
    fun getDisplayStoreDetails(order: CurrentOrder?): String =
        order?.orderInformation?.pickupLocation?.name
            ?: order?.orderInformation?.deliveryLocation?.addressLine1.orEmpty()

    /** Fetches the orders again, under the names the screens that show order status use. */
    fun loadOrderStatus() = getOrders()

    fun fetchOrderStatus() = getOrders()

    fun getOrderStatus() = getOrders()

    /**
     * Process flyBuy orders according to cases, post the result, and set respective live data values
     *
     * @param flyBuyOrders List of flyBuy orders we want to process
     * @param eligibleOrders Eligible pickup orders we want to find a match in flyBuy orders
     */
    private fun processFlyBuyOrders(flyBuyOrders: List<FlyBuyOrder>, eligibleOrders: List<PendingOrder?>) {
        var matchingOrder: PendingOrder? = null
        var flyBuyOrderId: Int? = 0
        var flyBuyOrderState: String? = ""
        // This shadows the parameter and copies every pending order, not only the eligible ones,
        // so FlyBuy-completed orders are removed from the full list posted below.
        var pendingOrders: MutableList<PendingOrder?> = this.pendingOrders?.toMutableList() ?: mutableListOf()
        val completedOrders = mutableListOf<PendingOrder?>()

        Timber.d("Processing ${flyBuyOrders.count()} FlyBuy orders")

        // The loop stops at the first order FlyBuy has not completed. Completed matches met before
        // it are collected, and later ones are not.
        for (flyBuyOrder in flyBuyOrders) {
            // Matching order is not completed, shares the same ID, and has customer information
            matchingOrder =
                eligibleOrders.firstOrNull { order ->
                    flyBuyOrder.customerState != "completed"
                        && order?.orderInformation?.orderId == flyBuyOrder.partnerIdentifier
                        && flyBuyOrder.customerId.isNullOrEmpty().not()
                }

            // Prepare orders that have FlyBuy's `completed` state
            val flyBuyCompletedOrders = eligibleOrders.filter { order ->
                flyBuyOrder.customerState == "completed"
                    && order?.orderInformation?.orderId == flyBuyOrder.partnerIdentifier
                    && flyBuyOrder.customerId.isNullOrEmpty().not()
            }
            completedOrders.addAll(flyBuyCompletedOrders)

            // We found a match that's not completed, break the loop
            if (matchingOrder != null) {
                Timber.d("Found FlyBuy order (${flyBuyOrder.id}) matching order (${flyBuyOrder.partnerIdentifier}) in retrieved orders list")

                flyBuyOrderId = flyBuyOrder.id
                flyBuyOrderState = flyBuyOrder.customerState
                break
            }
        }

        // FlyBuy order: found a mapping
        matchingOrder?.let {
            // FlyBuy "waiting" reads back as PICKUP_CUSTOMER_ARRIVED, the same value
            // updateFlyBuyOrderState sends for that state, so the two mappings must change
            // together.
            val state = when (flyBuyOrderState) {
                "waiting", "arrived" -> PickupOrderState.PICKUP_CUSTOMER_ARRIVED

                "created" -> PickupOrderState.PICKUP_PACKED_AND_READY

                // Use PICKUP_WAITING_FOR_CUSTOMER as the default state (instead of unknown state)
                else -> PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER
            }

            // Only the matched order is posted after the cut-off. The other pending orders are
            // left out of this post.
            mutableOrders.postValue(
                OrdersList(
                    ordersBeforeCutoff,
                    listOf(
                        Order(
                            state,
                            intToString(flyBuyOrderId ?: 0),
                            it
                        )
                    )
                )
            )
            // Returning here skips removing FlyBuy-completed orders, which only applies when
            // nothing matched.
            return
        }

        // Found no match with FlyBuy order:
        // 1. Remove matching orders between the items in the `completedOrders` list and the items in `pendingOrders` list
        // 2. Post resulting orders
        completedOrders.forEach { element ->
            pendingOrders.removeIf { it?.orderInformation?.orderId == element?.orderInformation?.orderId }
        }

        Timber.d("Found no match with FlyBuy orders")
        postOrders(pendingOrders, null)
    }

    /**
     * Post the pending orders whose IDs are not yet saved as completed,
     * and save the IDs of the completed or delivered orders (the last 10 are kept)
     *
     * @param pendingOrders List of pending orders
     * @param orderState Order state
     */
    private fun postOrders(pendingOrders: List<PendingOrder?>?, orderState: PickupOrderState?) {
        // A null list posts no orders after the cut-off and leaves the saved IDs untouched.
        pendingOrders ?: return mutableOrders.postValue(
            OrdersList(
                ordersBeforeCutoff,
                null
            )
        )


        // Completed IDs are saved as one comma-separated string. An empty value splits into a
        // single empty entry, which then ages out like any other ID.
        var completedOrderID = sharedPreferences.getString("Completed_Orders_Order_Id", "")
        val listOfOrders = (completedOrderID ?: "").split(",").toMutableList()
        // Append to completedOrderId from pendingOrders
        val uncompletedOrders = pendingOrders.filter {
            it?.orderInformation?.orderId?.let { orderId ->
                !listOfOrders.contains(orderId)
            } ?: false
        }

        val completedOrders = pendingOrders.filter { order ->
            order?.orderInformation?.orderProgress?.orderState == OrderState.PICKUP_COMPLETE ||
                order?.orderInformation?.orderProgress?.orderState == OrderState.DELIVERED
        }

        val completedOrdersIDs = completedOrders.map { it?.orderInformation?.orderId }
        listOfOrders.addAll(completedOrdersIDs.filterNotNull())
        // Keep only the last 10 order IDs
        val trackedOrders = if (listOfOrders.size > 10) {
            listOfOrders.slice(listOfOrders.size - 10 until listOfOrders.size).toMutableList()
        } else {
            listOfOrders
        }
        // Save completed orderId string entries
        completedOrderID = trackedOrders.distinct().joinToString(separator = ",")
        // apply() writes the preference in the background, and the new value is visible to the
        // next read right away.
        sharedPreferences.edit().putString("Completed_Orders_Order_Id", completedOrderID).apply()

        mutableOrders.postValue(OrdersList(
            ordersBeforeCutoff,
            uncompletedOrders.map {
                Order(
                    orderState,
                    null,
                    it
                )
            }
        ))
    }

    /**
     * Determines if a new order can be started:
     * multiple orders are enabled, the checkout order has no start error,
     * the cart has no items and no new order was started from the cart.
     *
     * @return Boolean - Flag to determine if the state of multiple-orders allow a new order start
     */
    fun canStartNewOrder(): Boolean =
        remoteConfig.showMultipleOrder &&
                !order.hasOrderStartError() &&
                cart.cartDetails?.items?.isNullOrEmpty() ?: true &&
                memStore.get("StartNewOrderFromCartKey") == null

    /**
     * Update the FlyBuy customer state of an order according to the given pickup state
     *
     * @param orderId FlyBuy order ID
     * @param state Pickup state to send to FlyBuy
     * @param onResult Called with `true` on success and `false` on error
     */
    /** The order's date, as the add-to-order sheet lists it. */
    fun getOrderDate(order: CurrentOrder?): String = order?.orderInformation?.date.orEmpty()

    /** The order's time slot, as the add-to-order sheet lists it; see [formatOrderTime]. */
    fun getOrderTimeSlot(order: CurrentOrder?): String = formatOrderTime(order)

    /** The FlyBuy check-in as the FlyBuy sheet calls it; see [updateFlyBuyOrderState]. */
    fun flybuySendCheckInAPI(orderId: String, state: PickupOrderState, onResult: ((Boolean) -> Unit)?) =
        updateFlyBuyOrderState(orderId, state, onResult)

    /** The pickup-state update as the order screens call it; see [updateFlyBuyOrderState]. */
    fun updatePickupOrderState(orderId: String, state: PickupOrderState, onResult: ((Boolean) -> Unit)?) =
        updateFlyBuyOrderState(orderId, state, onResult)

    /** Claims the FlyBuy order of [redemptionCode] once the FlyBuy customer is in place. */
    @Suppress("UNCHECKED_CAST")
    fun submitRedemptionCode(
        redemptionCode: String,
        flyBuyOrder: FlyBuyOrder,
        flyBuyEligibleOrders: List<Any>,
        pendingOrderList: List<Any>
    ) = claimFlyBuyOrder(this, flyBuyOrder, redemptionCode, flyBuyEligibleOrders as List<PendingOrder?>, pendingOrderList as List<PendingOrder?>)

    /** Posts [pendingOrders] with the given pickup state. */
    @Suppress("UNCHECKED_CAST")
    fun updatePendingOrders(pendingOrders: List<Any>, orderState: PickupOrderState?) =
        postOrders(pendingOrders as List<PendingOrder?>, orderState)

    fun updateFlyBuyOrderState(orderId: String, state: PickupOrderState, onResult: ((Boolean) -> Unit)?) {
        // An empty or non-numeric ID sends nothing and never calls onResult.
        if (orderId.length > 0) {
            try {
                val flyBuyOrderId = orderId.toInt()
                when (state) {
                    // The pickup states map to FlyBuy customer states as follows: waiting for
                    // customer sends "en_route", complete sends "completed", arrived sends
                    // "waiting". Any other state sends nothing and never calls onResult.
                    PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER ->
                        FlyBuyCore.orders.updateCustomerState(flyBuyOrderId, "en_route") { flyBuyOrder, error ->
                            error?.let { sdkError ->
                                onResult?.invoke(false)
                                Timber.wtf("Error updating FlyBuy order ($flyBuyOrderId) with customer state (EN_ROUTE): ${sdkError.userError()}")
                            } ?: run {
                                // The caller hears of success before the updated order is posted.
                                onResult?.invoke(true)
                                postUpdatedOrder(this, flyBuyOrder, flyBuyOrderId, state)
                                Timber.d("Successfully updated FlyBuy order ($flyBuyOrderId) with customer state (EN_ROUTE)")
                            }
                        }

                    PickupOrderState.PICKUP_COMPLETE ->
                        FlyBuyCore.orders.updateCustomerState(flyBuyOrderId, "completed") { flyBuyOrder, error ->
                            error?.let { sdkError ->
                                onResult?.invoke(false)
                                Timber.wtf("Error updating FlyBuy order ($flyBuyOrderId) with customer state (COMPLETED): ${sdkError.userError()}")
                            } ?: run {
                                onResult?.invoke(true)
                                postUpdatedOrder(this, flyBuyOrder, flyBuyOrderId, state)
                                Timber.d("Successfully updated FlyBuy order ($flyBuyOrderId) with customer state (COMPLETED)")
                            }
                        }

                    PickupOrderState.PICKUP_CUSTOMER_ARRIVED ->
                        FlyBuyCore.orders.updateCustomerState(flyBuyOrderId, "waiting") { flyBuyOrder, error ->
                            error?.let { sdkError ->
                                onResult?.invoke(false)
                                Timber.wtf("Error updating FlyBuy order ($flyBuyOrderId) with customer state (ARRIVED): ${sdkError.userError()}")
                            } ?: run {
                                onResult?.invoke(true)
                                postUpdatedOrder(this, flyBuyOrder, flyBuyOrderId, state)
                                Timber.d("Successfully updated FlyBuy order ($flyBuyOrderId) with customer state (ARRIVED)")
                            }
                        }

                    else -> {}
                }
            } catch (e: NumberFormatException) {
                Timber.wtf("Failed to get FlyBuy order ID as INT from $orderId string: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Filter the pending pickup orders and post them, checking a SendBird chat
         * or the FlyBuy state of the orders when needed
         */
        suspend fun processOrders(model: OrderStatusViewModel) {
            val pendingOrders = model.pendingOrders
                ?: run {
                    model.mutableOrders.postValue(
                        OrdersList(
                            model.ordersBeforeCutoff,
                            null
                        )
                    )
                    return
                }
            // ServiceType.P is pickup, as serviceTypeLabel shows. Only these orders go through
            // chat or FlyBuy.
            val filteredPendingOrders = pendingOrders.filter { it?.orderInformation?.serviceType == ServiceType.P }

            /*
                There are no scheduled pickup orders so post result and exit
            */
            if (filteredPendingOrders.isEmpty()) {
                // Without pickup orders, all pending orders are posted with no pickup state and
                // FlyBuy is never called.
                model.mutableOrders.postValue(
                    OrdersList(
                        model.ordersBeforeCutoff,
                        pendingOrders.map { Order(null, null, it) }
                    )
                )
                return
            }

            /*
                Chat
            */
            if (model.remoteConfig.show2WayChat) {
                // The earliest picking-in-progress pickup order is chosen by comparing orderTime
                // as text. A null orderTime compares as "null".
                val pendingChatOrder =
                    filteredPendingOrders.filter { it?.orderInformation?.orderProgress?.orderState == OrderState.PICKUP_PICKING_IN_PROGRESS }
                        .minByOrNull { it?.orderInformation?.timeStart.toString() }
                pendingChatOrder?.let { order ->
                    SendBirdUtils.initAndConnect(
                        model.user.userId,
                        model.dispatcher,
                        model.sendBirdRemoteDataSource
                    )

                    // The chat path is taken only when both store ID and order ID are present.
                    // Otherwise the FlyBuy flow below runs.
                    order.orderInformation.pickupLocation?.id?.let { storeId ->
                        order.orderInformation.orderId?.let { orderId ->
                            /*
                                Retrieve channel ID for given order and store IDs
                            */
                            model.viewModelScope.launch {
                                model.sendBirdRepository.getOrderChannelChatInfo(
                                    storeId,
                                    orderId
                                )?.let {
                                    // Convert channel ID to GroupChannel instance
                                    GroupChannel.getChannel(
                                        it.channelUrl
                                    ) { _, exception ->
                                        when (exception == null) {
                                            true -> {
                                                model.mutableProgress.value = 0
                                            }
                                            else -> {
                                                model.mutableProgress.value = 0
                                                model.mutableOrders.postValue(
                                                    OrdersList(
                                                        model.ordersBeforeCutoff,
                                                        listOf(
                                                            Order(
                                                                null,
                                                                null,
                                                                order
                                                            )
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // The order is posted as PICKUP_CHAT_IN_PROGRESS, with the orders
                                // before the cut-off, whether or not channel info was found. If
                                // the channel lookup fails, its callback posts the order again
                                // without a pickup state.
                                model.mutableProgress.value = 0

                                // Post order to the live data object
                                model.mutableOrders.postValue(
                                    OrdersList(
                                        model.ordersBeforeCutoff,
                                        listOf(
                                            Order(
                                                PickupOrderState.PICKUP_CHAT_IN_PROGRESS,
                                                null,
                                                order
                                            )
                                        )
                                    )
                                )
                            }
                            // This leaves processOrders while the launched lookup is still
                            // running, so the FlyBuy flow is skipped for this run.
                            return
                        }
                    }
                }
            }

            /*
                FlyBuy:
                1. Extract redemption code from memStore, if any
                2. Without a redemption code, keep only the FlyBuy eligible pickup orders
            */
            val redemptionCode = model.memStore.store.remove("view.MainActivity.FlyBuyRedemptionCode") as? String ?: ""

            // With a redemption code, every pickup order is eligible and the time and state checks
            // are skipped.
            val eligibleOrders = if (redemptionCode.length <= 0) {
                filteredPendingOrders.filter { order ->
                    if (model.remoteConfig.featureFlybuyDateTimeCheck) {
                        val dateTime = DateTimeFormatter.toEpochMillis((order?.orderInformation?.timeStart) ?: "") ?: 0L
                        val closedTimeDate = DateTimeFormatter.toEpochMillis((order?.orderInformation?.timeEnd) ?: "") ?: 0L
                        val currentDateTime = Date().time
                        // Eligible from 30 minutes before the pickup time until the closing time
                        val millisUntilReady = (dateTime - currentDateTime)
                        val millisUntilClosed = (closedTimeDate - currentDateTime)
                        // 1800000 ms is 30 minutes. Example: ready in 20 minutes gives 1200000,
                        // which is eligible. A closing time already passed gives a negative value,
                        // which is not eligible.
                        millisUntilReady <= 1800000L && millisUntilClosed >= 0
                    } else {
                        listOf(
                            OrderState.PICKUP_PACKED_AND_READY,
                            OrderState.PICKUP_PENDING_CUST_APPROVAL,
                            OrderState.PICKUP_ORDER_STAGED
                        ).any { it == order?.orderInformation?.orderProgress?.orderState }
                    }
                }
            } else {
                filteredPendingOrders
            }

            if (eligibleOrders.isEmpty()) {
                Timber.d("No FlyBuy eligible orders found")
                // With the date check on, one pending order awaiting approval or staged marks
                // every posted order as PICKUP_PICKING_IN_PROGRESS.
                if (model.remoteConfig.featureFlybuyDateTimeCheck && pendingOrders.any { order ->
                        listOf(
                            OrderState.PICKUP_PENDING_CUST_APPROVAL,
                            OrderState.PICKUP_ORDER_STAGED
                        ).any { it == order?.orderInformation?.orderProgress?.orderState }
                    }
                ) {
                    model.postOrders(pendingOrders, PickupOrderState.PICKUP_PICKING_IN_PROGRESS)
                } else {
                    model.postOrders(pendingOrders, null)
                }
            // Claim the order of the redemption code with the customer of the FlyBuy order
            } else if (redemptionCode.length > 0) {
                Timber.d("Fetching FlyBuy order by redemption code ($redemptionCode)")
                // The steps are: fetch the order by code, update the logged-in customer or create
                // one, claim the order, then match it. Any error or empty result falls back to
                // posting all pending orders with no pickup state.
                FlyBuyCore.orders.fetch(redemptionCode) { flyBuyOrder, error ->
                    error?.let { sdkError ->
                        Timber.wtf("Error fetching FlyBuy order by redemption code: ${sdkError.userError()}")
                        model.postOrders(pendingOrders, null)
                    } ?: run {
                        flyBuyOrder?.let {
                            Timber.d("Successfully fetched FlyBuy order (${flyBuyOrder.id}) by redemption code")
                            FlyBuyCore.customer.current?.let {
                                Timber.d("FlyBuy customer logged in: update customer with data in the order")
                                FlyBuyCore.customer.update(flyBuyOrder.customer) { customer, updateError ->
                                    updateError?.let { sdkError ->
                                        Timber.wtf("Error updating FlyBuy customer: ${sdkError.userError()}")
                                        model.postOrders(pendingOrders, null)
                                    } ?: run {
                                        Timber.d("Successfully updated FlyBuy customer (${customer?.id} / ${customer?.name})")
                                        claimFlyBuyOrder(model, flyBuyOrder, redemptionCode, eligibleOrders, pendingOrders)
                                    }
                                }
                            } ?: run {
                                Timber.d("No FlyBuy customer logged in: create one using the customer info in the order")
                                FlyBuyCore.customer.create(flyBuyOrder.customer, true, true) { customer, createError ->
                                    createError?.let { sdkError ->
                                        Timber.wtf("Error creating FlyBuy customer: ${sdkError.userError()}")
                                        model.postOrders(pendingOrders, null)
                                    } ?: customer?.let {
                                        Timber.d("Successfully created FlyBuy customer (${customer.id} / ${customer.name})")
                                        claimFlyBuyOrder(model, flyBuyOrder, redemptionCode, eligibleOrders, pendingOrders)
                                    } ?: run {
                                        Timber.wtf("Empty FlyBuy customer")
                                        model.postOrders(pendingOrders, null)
                                    }
                                }
                            }
                        } ?: run {
                            model.postOrders(pendingOrders, null)
                            Timber.d("Empty FlyBuy order by redemption code")
                        }
                    }
                }
            // Log the FlyBuy customer in with the user's token when no FlyBuy customer is logged in
            } else if (FlyBuyCore.customer.current == null && model.userProfileViewModel.getPreferredData.value?.flyBuyToken.orEmpty().isNotEmpty()) {
                // A login error still runs the standard flow. With no customer logged in, that
                // flow posts the pending orders with no pickup state.
                val flyBuyLoginError = { error: SdkError? ->
                    model.checkFlyBuyStandardFlowOrders(eligibleOrders, pendingOrders)
                    error?.let { sdkError ->
                        Timber.wtf("Error logging FlyBuy customer: ${sdkError.userError()}")
                    }
                }

                // Every outcome of the login continues into the standard flow, so orders are
                // always posted.
                FlyBuyCore.customer.loginWithToken(model.userProfileViewModel.getPreferredData.value?.flyBuyToken.orEmpty()) { customer, error ->
                    error?.let { sdkError -> flyBuyLoginError(sdkError) } ?: run {
                        customer?.let { flyBuyCustomer ->
                            model.checkFlyBuyStandardFlowOrders(
                                eligibleOrders,
                                pendingOrders
                            )

                            Timber.d(
                                "Successfully logged FlyBuy customer in / customerId: ${flyBuyCustomer.id} / customerName: ${flyBuyCustomer.name} / customerCreatedAt: ${flyBuyCustomer.createdAt}"
                            )
                        } ?: run {
                            model.checkFlyBuyStandardFlowOrders(
                                eligibleOrders,
                                pendingOrders
                            )
                            Timber.wtf("Empty FlyBuy customer")
                        }
                    }
                }
            } else {
                model.checkFlyBuyStandardFlowOrders(
                    eligibleOrders,
                    pendingOrders
                )
            }
        }

        /**
         * The lists are read again from the order helper, so the post reflects its current state.
         * The details are null when no pickup order matches the FlyBuy partnerIdentifier.
         */
        private fun postUpdatedOrder(model: OrderStatusViewModel, flyBuyOrder: FlyBuyOrder?, flyBuyOrderId: Int, state: PickupOrderState?) {
            val updatedOrders = model.order
            model.pendingOrders = updatedOrders.pendingOrders
            model.ordersBeforeCutoff = updatedOrders.ordersBeforeCutoff

            val filteredPendingOrders =
                model.pendingOrders?.filter { it?.orderInformation?.serviceType == ServiceType.P } ?: listOf()
            val orderDetails = filteredPendingOrders.firstOrNull {
                it?.orderInformation?.orderId == flyBuyOrder?.partnerIdentifier
            }
            model.mutableOrders.postValue(
                OrdersList(
                    model.ordersBeforeCutoff,
                    listOf(Order(state, intToString(flyBuyOrderId), orderDetails))
                )
            )
        }

        /**
         * The claim uses the customer details carried by the fetched FlyBuy order, not the app
         * user's.
         */
        private fun claimFlyBuyOrder(model: OrderStatusViewModel, flyBuyOrder: FlyBuyOrder, redemptionCode: String, filteredPendingOrders: List<PendingOrder?>, pendingOrders: List<PendingOrder?>?) {
            Timber.d("Claim FlyBuy order using FlyBuy customer data of the logged in customer")

            FlyBuyCore.orders.claim(
                redemptionCode, OrderOptions.Builder(
                    flyBuyOrder.customer.name
                )
                    .setCustomerPhone(flyBuyOrder.customer.phone)
                    .setCustomerCarColor(flyBuyOrder.customer.carColor)
                    .setCustomerCarType(flyBuyOrder.customer.carType)
                    .setCustomerCarPlate(flyBuyOrder.customer.licensePlate)
                    .build()
            ) { storeOrder, error ->
                error?.let { sdkError ->
                    Timber.wtf("Error claiming FlyBuy order: ${sdkError.userError()}")
                    model.postOrders(pendingOrders, null)
                } ?: run {
                    storeOrder?.let {
                        Timber.d("Successfully claimed FlyBuy order (${storeOrder.id}) for customer (${flyBuyOrder.customer.name})")

                        // Process claimed order after customer and order creation or update
                        model.processFlyBuyOrders(
                            listOf(storeOrder),
                            filteredPendingOrders
                        )
                    } ?: run {
                        Timber.wtf("Empty claimed FlyBuy order")

                        // No claimed order: fallback to retrieved orders from checkout flow
                        model.postOrders(pendingOrders, null)
                    }
                }
            }
        }

        /**
         * Format details into a string to display date and time to customers
         *
         * @param details Current order details
         * @return String - Formatted date and time
         */
        fun formatOrderTime(details: CurrentOrder?): String =
            DateTimeFormatter.formatDateWithTimeRange(
                details?.orderInformation?.orderStatusInfo?.slotDate,
                details?.orderInformation?.orderStatusInfo?.slotStartTime,
                details?.orderInformation?.orderStatusInfo?.slotEndTime
            )

        /**
         * Retrieve service type from current order
         *
         * @param details Current order details
         * @return String - Service type, `delivery` or `pickup`
         */
        fun serviceTypeLabel(details: CurrentOrder?): String =
            when (details?.orderInformation?.serviceType) {
                // Any service type other than D or P gives an empty label.
                ServiceType.D -> "delivery"
                ServiceType.P -> "pickup"
                else -> ""
            }
    }
}
