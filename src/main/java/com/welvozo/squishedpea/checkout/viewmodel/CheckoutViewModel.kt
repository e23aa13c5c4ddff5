package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.AppliedGiftCardsQuery
import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.elralix.repository.ElraLixRepository
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.AddItemShoppingListItemMutation
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.GetOrderQuery
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.cart.view.adapter.CartTotalsRecyclerAdapter
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import kotlinx.coroutines.flow.MutableStateFlow
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.account.model.repository.NotificationSettingsRepository
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.checkout.data.repository.OrderRepository
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.common.cms.helper.CMS
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.timeslot.data.repository.TimeSlotSelectorRepository
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SummaryItemType
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.toSafeString
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class CheckoutViewModel(
    val orderRepository: OrderRepository,
    val order: Order,
    val user: User,
    val cart: Cart,
    val cmsHelper: CMS,
    private val elraLixRepository: ElraLixRepository,
    val remoteConfig: RemoteConfig,
    application: Application,
    private val timeSlotSelectorRepository: TimeSlotSelectorRepository,
    val shoppingList: ShoppingList,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val siteConfig: SiteConfig,
    private val memStore: MemStore,
    notificationSettingsRepository: NotificationSettingsRepository,
    val serviceLocation: ServiceLocation
) : NotificationSettingsViewModel(notificationSettingsRepository, user, application) {
    val cartDataHelper = CartDataHelper()

    /**
     * Starts false so the UI is not shown as placing an order before placeOrder runs.
     */
    private val _isPlacingOrder = MutableLiveData(false)
    val isPlacingOrder: MutableLiveData<Boolean> = _isPlacingOrder

    private val _orderSummary = MutableLiveData<Any?>()
    val orderSummary: MutableLiveData<Any?> = _orderSummary

    private val _promoCodeState = MutableLiveData<PromoCodeState>()
    val promoCodeState: MutableLiveData<PromoCodeState> = _promoCodeState

    private val _progressState = MutableLiveData<ProgressState>()
    val progressState: MutableLiveData<ProgressState> = _progressState

    private val _giftCardRedeemState = MutableLiveData<GiftCardRedeemState>()
    val giftCardRedeemState: MutableLiveData<GiftCardRedeemState> = _giftCardRedeemState

    private val _promoCodeError = MutableLiveData<PromoCodeState>()
    val promoCodeError: MutableLiveData<PromoCodeState> = _promoCodeError

    private val _placeOrderState = MutableLiveData<PlaceOrderState>()
    val placeOrderState: MutableLiveData<PlaceOrderState> = _placeOrderState

    private val _deliveryStatus = MutableLiveData<Boolean>()
    val deliveryStatus: MutableLiveData<Boolean> = _deliveryStatus

    private val _addDriverTipState = MutableLiveData<AddDriverTipState>()
    val addDriverTipState: MutableLiveData<AddDriverTipState> = _addDriverTipState

    /**
     * Checkout starts disabled until something explicitly enables it.
     */
    private val _checkoutEnabled = MutableLiveData(false)
    val checkoutEnabled: MutableLiveData<Boolean> = _checkoutEnabled

    /**
     * Starts true, unlike the other flags, so the order is treated as ready until told otherwise.
     */
    private val _isOrderReady = MutableLiveData(true)
    val isOrderReady: MutableLiveData<Boolean> = _isOrderReady

    private val _checkoutEvent = SingleLiveEvent<Any?>()
    val checkoutEvent: SingleLiveEvent<Any?> = _checkoutEvent

    private val _storeFlyBuyState = MutableLiveData<StoreFlyBuyEnabledState>()
    val storeFlyBuyState: MutableLiveData<StoreFlyBuyEnabledState> = _storeFlyBuyState

    private val _paymentState = MutableLiveData<PaymentState.Method>()
    val paymentState: MutableLiveData<PaymentState.Method> = _paymentState

    private val _userProfile = MutableLiveData<Any?>()
    val userProfile: MutableLiveData<Any?> = _userProfile

    private val _sponsoredInfo = MutableLiveData<Any?>()
    val sponsoredInfo: MutableLiveData<Any?> = _sponsoredInfo

    private val _itemsState = MutableLiveData<Any?>()
    val itemsState: MutableLiveData<Any?> = _itemsState

    private val _checkoutErrorState = MutableLiveData<PlaceOrderState>()
    val checkoutErrorState: MutableLiveData<PlaceOrderState> = _checkoutErrorState

    private val _cartSummary = MutableLiveData<Any?>()
    val cartSummary: MutableLiveData<Any?> = _cartSummary

    private val _flyBuyState = MutableLiveData<Any?>()
    val flyBuyState: MutableLiveData<Any?> = _flyBuyState

    private val _orderDetailsState = MutableLiveData<Any?>()
    val orderDetailsState: MutableLiveData<Any?> = _orderDetailsState

    private val _shoppingListItemEvent = SingleLiveEvent<AddShoppingListItemState?>()
    val shoppingListItemEvent: SingleLiveEvent<AddShoppingListItemState?> = _shoppingListItemEvent

    val appliedGiftCardsState: MutableLiveData<AppliedGiftCardsState> = MutableLiveData()
    val giftCardsLoadState: MutableLiveData<Any?> = MutableLiveData()
    var lastPromoCode: String = ""

    private val _ebtCardNumber = MutableLiveData<String>()
    val ebtCardNumber: MutableLiveData<String> = _ebtCardNumber

    var lastGiftCardNumber: String = ""
    var lastStoreNumber: String = ""

    private val _driverTipEvent = SingleLiveEvent<Double>()
    val driverTipEvent: SingleLiveEvent<Double> = _driverTipEvent

    private val _pickupState = MutableLiveData<Any?>()
    val pickupState: MutableLiveData<Any?> = _pickupState

    private val _pickupDetails = MutableLiveData<Any?>()
    val pickupDetails: MutableLiveData<Any?> = _pickupDetails

    private val _previewState = MutableLiveData<Any?>()
    val previewState: MutableLiveData<Any?> = _previewState

    private val _deliveryInstructions = MutableLiveData<DeliveryInstructionsStatus>()
    val deliveryInstructions: MutableLiveData<DeliveryInstructionsStatus> = _deliveryInstructions

    /** The instructions' check, under the name the summary's text watcher sets it by. */
    val deliveryInstructionsStatus: MutableLiveData<DeliveryInstructionsStatus>
        get() = _deliveryInstructions

    private val _lockerState = MutableLiveData<Any?>()
    val lockerState: MutableLiveData<Any?> = _lockerState

    private val _accessibilityState = MutableLiveData<Any?>()
    val accessibilityState: MutableLiveData<Any?> = _accessibilityState

    private val _validationState = MutableLiveData<Any?>()
    val validationState: MutableLiveData<Any?> = _validationState

    private val _timeSlotState = MutableLiveData<Any?>()
    val timeSlotState: MutableLiveData<Any?> = _timeSlotState

    private val walletState: MutableLiveData<Any?> = MutableLiveData()

    private val _tipState = MutableLiveData<Any?>()
    val tipState: MutableLiveData<Any?> = _tipState

    private val _rewardsState = MutableLiveData<Any?>()
    val rewardsState: MutableLiveData<Any?> = _rewardsState

    private val _giftCardBalance = MutableLiveData<Double?>()
    val giftCardBalance: MutableLiveData<Double?> = _giftCardBalance

    private val _deliveryFeeState = MutableLiveData<Any?>()
    val deliveryFeeState: MutableLiveData<Any?> = _deliveryFeeState

    val orderConfirmationState: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Kept in step with the tip last sent so scheduleDriverTip can skip duplicate requests.
     */
    var lastDriverTip: Double = 0.0
    internal var appliedPromoCode: String = ""
    private val cachedValues = HashMap<String, Any?>()
    var currentOrder: GetOrderQuery.Order? = null
    private var pendingRequestCount: Int = 0
    var driverTipJob: Job? = null
    var selectedPaymentMethod: PaymentMethodDetails? = null
    var serviceType: ServiceType = ServiceType.B
    var storeId: String = ""
    var detailsExpanded: Boolean = false
    var previewVisible: Boolean = false
    val appliedGiftCards = MutableLiveData<List<*>?>()

    /** The gift card screen's request in progress, its error and whether the card was applied. */
    val giftCardLoading = MutableLiveData<Boolean>()
    val giftCardError = MutableLiveData<String?>()
    val giftCardApplied = MutableLiveData<Boolean>()

    /** Clears the last balance, error and applied state, for a gift card screen that opens anew. */
    fun clearGiftCardState() {
        _giftCardBalance.value = null
        giftCardError.value = null
        giftCardApplied.value = false
    }
    private val addedListOfItems = mutableSetOf<String>()
    /** The promo code errors' messages by status (AddPromoCodeAction fills it once). */
    val promoCodeErrorMessages = mutableMapOf<String, String>()

    /** A cart item as the checkout screens list it. */
    data class CheckoutItem(val cartItem: ProductData)

    /** The promo code applied to the order: its code and the description the totals show. */
    data class PromoCodeAdjustment(val couponCode: String?, val description: String?)

    /** How the order is fulfilled, and whether pickup details must be filled in for it. */
    data class ServiceMethod(val serviceType: ServiceType, val requiresPickupDetails: Boolean?)

    /** The order's items; null until loaded. */
    val cartItems = MutableLiveData<List<CheckoutItem?>?>()

    /** The items as last observed by the confirmation screen. */
    var cartItemList: List<CheckoutItem?>? = null

    val orderTotal = MutableLiveData<Double?>()
    val cartSubtotal = MutableLiveData<Double?>()
    val subtotalDiscount = MutableLiveData<Double?>()
    val cartTotalSavings = MutableLiveData<Double?>()
    val cartAdjustments = MutableLiveData<List<CartTotalsRecyclerAdapter.CartTotal>?>()
    val promoCodeAdjustment = MutableLiveData<PromoCodeAdjustment?>()
    val promoCodeList = MutableLiveData<List<String>>()
    val paymentErrorMessage = MutableLiveData<String?>()
    val alertMessage = SingleLiveEvent<String>()
    val serviceMethod = MutableLiveData<ServiceMethod?>()
    val selectedServiceType = MutableLiveData<ServiceType>()
    val pickupDetailsTitle = MutableLiveData<String?>()
    val pickupPersonDetails = MutableLiveData<Any?>()
    val isPickupDetailsExpanded = MutableLiveData<Boolean>()
    val isGiftCardVisible = MutableLiveData<Boolean>()
    val isPromoCodeVisible = MutableLiveData<Boolean>()
    val isDriverTipVisible = MutableLiveData<Boolean>()
    val isCustomTipVisible = MutableLiveData<Boolean>()
    val isNoTipSelected = MutableLiveData<Boolean>()
    val isDeliveryInstructionsVisible = MutableLiveData<Boolean>()
    val isDeliveryInstructionsValid = MutableLiveData<Boolean>()
    val deliveryInstructionsError = MutableLiveData<String?>()

    /** The delivery preferences as edited, and the copies last saved. */
    val leaveAtDoor = MutableLiveData<Boolean>()
    val deliveryInstruction = MutableLiveData<String>()
    var savedLeaveAtDoor: Boolean = false
    var savedDeliveryInstruction: String = ""

    /** Set once the shopper has asked to place the order. */
    var isOrderSubmitted: Boolean = false

    /** The coupon click handler the confirmation's sponsored products last created, for its observers. */
    val couponClickHandler = MutableLiveData<Any?>()

    /** Whether buy-more-save-more coupons are offered on this screen's coupons. */
    class CouponState {
        var isBmsmEnabled: Boolean = false
    }

    val couponState = CouponState()

    /** The search the products shown were found by; none on checkout. */
    val searchQuery = MutableLiveData<String?>()

    /** The SNAP (EBT) amounts of the order's payment: applied, refunded and the card's balance after it. */
    var snapAppliedAmount: Double = 0.0
    var snapRefundedAmount: Double = 0.0
    var snapBalanceAmount: Double = 0.0

    /** The communication types the shopper asked to be subscribed to from checkout (e.g. order alerts). */
    val communicationStatus = MutableLiveData<CommunicationInput>()

    /** Records the shopper's subscription to [input] messages for this order. */
    fun subscribeCommunication(input: CommunicationInput) {
        communicationStatus.value = input
    }

    /** Whether the shopper accepted the terms, and the confirmation sheet before placing the order. */
    var termsAccepted: Boolean = false
    var confirmationAccepted: Boolean = false

    /** The "leave at my door" choice under the name the click handlers set it by. */
    val leaveOrderAtDoor: MutableLiveData<Boolean>
        get() = leaveAtDoor

    /** The signed-in member's e-mail and the selected location's zip code, for sponsored analytics. */
    val memberEmail: String
        get() = user.userProfile?.email.orEmpty()

    val memberZipCode: String
        get() = serviceLocation.zipCode

    /** The pickup time slot as the pickup instructions show it; empty until one is chosen. */
    var pickupTime: String = ""

    /** The cart the order is placed from; null while no cart is loaded. */
    var cartId: String? = null

    val cartRepository: CartRepository
        get() = cart.cartRepository

    val basketId: String
        get() = order.basketId.orEmpty()

    // The order confirmation
    val isLoading = MutableLiveData<Boolean>()
    /** The placed order's number; a view model made after the order (the confirmation's) starts with it. */
    val orderNumber = MutableLiveData(order.orderNumber.orEmpty())
    val orderDate = MutableLiveData<String>()
    val orderDeliveryWindow = MutableLiveData<String>()
    val deliveryAddress = MutableLiveData<String>()
    val estimatedTime = MutableLiveData<String>()
    val deliveryMethodMessage = MutableLiveData<String>()
    val errorEvent = SingleLiveEvent<String>()
    val splitPaymentDetails = MutableLiveData<Any?>()
    val swapSaveItems = MutableLiveData<SwapSaveItems?>()
    val sponsoredProductList = MutableStateFlow<List<ProductData>>(emptyList())
    val sponsoredQuantities = MutableLiveData<Map<String, Int>>()

    /** The order's current and pending orders as the server last reported them. */
    var orderStatus: GetOrderStatusV2Query.OrderStatusV2 = GetOrderStatusV2Query.OrderStatusV2(null, null)

    /** The saved payment methods; null until loaded. */
    val savedCards = MutableLiveData<List<PaymentMethodQuery.PaymentMethod?>?>()

    /** The CMS content the checkout and cart read their messages from. */
    val cmsData: CMS
        get() = cmsHelper

    fun fetchPaymentMethods() = loadPaymentMethods()

    fun loadPaymentMethods() {
        viewModelScope.launch {
            val result = paymentMethodRepository.getPaymentMethods()
            if (result is PeapodResult.Success) savedCards.value = result.data
            if (result is PeapodResult.Success) isEbtCardAdded.value = result.data.any { it?.onEbtCard?.active == true }
        }
    }

    /** Whether the shopper has a SNAP EBT card on file (from the saved payment methods). */
    val isEbtCardAdded = MutableLiveData<Boolean>()

    /** The EBT card's balance of a mixed payment, once known; none is read on this screen. */
    val ebtBalance = MutableLiveData<Double>()

    /** The cart the summary's SNAP total is read from. */
    val cartData: Cart
        get() = cart

    /** The promo code applied to the order, empty when none is. */
    val promoCode: String
        get() = promoCodeAdjustment.value?.couponCode.orEmpty()

    /** The gift card number last applied to the order. */
    val giftCardPin = MutableLiveData<String>()

    /** Reads the order's payment methods and totals again (after the order was changed elsewhere). */
    fun reloadCheckout() {
        fetchPaymentMethods()
        fetchCartTotals()
    }

    /** Asks for the totals again after they failed to load. */
    fun retryCheckout() = fetchCartTotals()

    fun fetchPromoCodes() = getPromoCodeForCurrentOrder()

    fun fetchCartTotals() = getCartSummary()

    fun fetchTimeSlots() {
        viewModelScope.launch { }
    }

    /**
     * The summary's parts for the chosen service: a pickup order asks who picks it up (both names required), any other
     * order takes the delivery instructions.
     */
    fun fetchDeliveryInfo() {
        val isPickup = serviceLocation.serviceType == ServiceType.P
        serviceMethod.value = ServiceMethod(serviceLocation.serviceType ?: ServiceType.B, isPickup)
        pickupDetailsTitle.value = if (isPickup) getApplication<Application>().getString(R.string.pickup_person_title) else null
        isPickupDetailsExpanded.value = isPickup
        isDeliveryInstructionsVisible.value = !isPickup
        deliveryInstructionsUpdate()
    }

    fun fetchDriverTip() {
        _driverTipEvent.value = lastDriverTip
    }

    /** Keeps the edited delivery preferences as the saved ones. */
    fun updateDeliveryPreferences() {
        savedLeaveAtDoor = leaveAtDoor.value ?: false
        savedDeliveryInstruction = deliveryInstruction.value.orEmpty()
    }

    /**
     * The confirmation's start: the placed order's items, as the cart last held them, and the
     * shopper's current orders, which name its id (this view model is not the one that placed it).
     */
    fun sendOrderStatus() {
        cartItems.value = cart.cartDetails?.items.orEmpty().mapNotNull { item ->
            item?.product?.product?.toListingProduct(item.quantity ?: 0)?.let { CheckoutItem(it) }
        }
        cartItemList = cartItems.value
        orderStatus = GetOrderStatusV2Query.OrderStatusV2(order.loadedCurrentOrders?.filterNotNull(), order.pendingOrders?.filterNotNull())
        // The placed order's slot and place, as the server lists it among the current orders.
        orderStatus.currentOrders?.firstOrNull { it.orderInformation.orderId == order.orderNumber }?.orderInformation?.let { placed ->
            orderDate.value = placed.date?.let { DateTimeFormatter.formatTimeSlotDate(it) }.orEmpty()
            orderDeliveryWindow.value = if (placed.timeStart != null && placed.timeEnd != null) DateTimeFormatter.formatTimeRange(placed.timeStart, placed.timeEnd) else ""
            deliveryAddress.value = placed.deliveryLocation?.run { "$addressLine1, $city, $state $zip" }
                ?: placed.pickupLocation?.run { "$address, $city, $state $zip" }.orEmpty()
            estimatedTime.value = placed.expectedDateTime?.let { DateTimeFormatter.formatTime12Hour(it) }.orEmpty()
        }
    }

    fun refreshCart() {
        cart.fetch()
    }

    fun fetchSwapSaveItems() {
        viewModelScope.launch { }
    }

    fun refreshSwapSaveItem(position: Int) {
        swapSaveItems.value = swapSaveItems.value
    }

    fun swapItem(position: Int, selectedSwapItems: SwapSaveItems?) {
        swapSaveItems.value = selectedSwapItems
    }

    fun setSponsoredProducts(products: List<ProductSponsoredData>) {
        sponsoredProductList.value = products.map { it.product }
    }

    /**
     * Both collectors start at construction, so profile and CMS updates are observed before any
     * screen action.
     */
    init {
        observeUserProfileChanges()
        collectCMSChanged()
    }

    sealed class ProgressState {
        object Loading : ProgressState()
        object Content : ProgressState()
        object Error : ProgressState()
    }

    sealed class PromoCodeState {
        object Applying : PromoCodeState()
        data class Applied(val promoCode: String) : PromoCodeState()
        data class Error(val errorMessage: String) : PromoCodeState()
    }

    sealed class GiftCardRedeemState {
        object RedeemSuccess : GiftCardRedeemState()
        class RedeemFailed(val errorMessage: String) : GiftCardRedeemState()
    }

    sealed class PlaceOrderState {
        object Placing : PlaceOrderState()
        data class Placed(
            val selectedTimeSlot: GetTimeSlotsQuery.SelectedSlot?,
            val serviceType: ServiceType,
            val storeNumber: String,
            val orderTotal: Double
        ) : PlaceOrderState()

        data class Error(val title: String? = null, val errorMessage: String) : PlaceOrderState()
    }

    sealed class AddDriverTipState {
        object Adding : AddDriverTipState()
        object Added : AddDriverTipState()
        object Removed : AddDriverTipState()
        data class Error(val errorMessage: String) : AddDriverTipState()
    }

    /**
     * Both outcomes carry the order total so observers can use it whichever branch arrives.
     */
    sealed class StoreFlyBuyEnabledState {
        abstract val orderTotal: Float

        data class Enabled(override val orderTotal: Float) : StoreFlyBuyEnabledState()
        data class NotEnabled(override val orderTotal: Float) : StoreFlyBuyEnabledState()
    }

    sealed class AppliedGiftCardsState {
        class AppliedGiftCardsSuccess(val data: List<*>) :
            AppliedGiftCardsState() {
            /** The applied cards, as the gift card screen lists them. */
            val giftCards: List<AppliedGiftCardsQuery.GiftCard?>
                get() = data.filterIsInstance<AppliedGiftCardsQuery.GiftCard>()
        }

        object AppliedGiftCardsFailed : AppliedGiftCardsState()
    }

    sealed class DeliveryInstructionsStatus {
        object Valid : DeliveryInstructionsStatus()
        object Invalid : DeliveryInstructionsStatus()
        object Empty : DeliveryInstructionsStatus()
    }

    sealed class DriverTipState {
        data class CustomValue(val tip: Double) : DriverTipState()
        /**
         * Increase and Decrease hold a var so updateDriverTip can write the new amount back into
         * them; CustomValue is only read.
         */
        data class Decrease(var tip: Double) : DriverTipState()
        data class Increase(var tip: Double) : DriverTipState()
    }

    /* Handling changes observed in User Profile */
    private fun observeUserProfileChanges() {
        viewModelScope.launch { }
    }

    private fun collectCMSChanged() {
        viewModelScope.launch { CollectCmsChangedAction(this@CheckoutViewModel)() }
    }

    fun toggleOrderDetails() {
        viewModelScope.launch { }
    }

    fun togglePickupDetails() {
        viewModelScope.launch { }
    }

    fun togglePreview() {
        viewModelScope.launch { }
    }

    fun unAttendedDeliveryInstructionsUpdate() {
        viewModelScope.launch { }
    }

    fun updateAccessibilityPreferenceForLockerPickup(isChecked: String) {
        viewModelScope.launch { }
    }

    fun updateDriverTip(driverTipState: DriverTipState?) {
        when (driverTipState) {
            is DriverTipState.Increase -> {
                // Increments the caller's state object in place by 1.0, so the same DriverTipState
                // keeps counting up across calls (4.5 becomes 5.5, then 6.5).
                driverTipState.tip = ++driverTipState.tip
                _driverTipEvent.value =
                    RewardsUtils.formatAmount(driverTipState.tip).toDouble()
            }
            is DriverTipState.Decrease -> {
                // A tip of exactly 0.0 is left alone and no event is emitted. Any other value,
                // including a negative one left by an earlier clamp, is decremented again: 0.4 is
                // stored as -0.6 and emits 0.0, and a further Decrease stores -1.6 and still emits
                // 0.0.
                if (driverTipState.tip != 0.0) {
                    // the stored tip keeps the decremented value; only the emitted value is clamped at zero
                    var tip = --driverTipState.tip
                    if (0.0 > tip) {
                        tip = 0.0
                    }

                    _driverTipEvent.value = RewardsUtils.formatAmount(tip).toDouble()
                }
            }
            is DriverTipState.CustomValue -> {
                _driverTipEvent.value =
                    RewardsUtils.formatAmount(driverTipState.tip).toDouble()
            }
            else -> {}
        }
    }

    fun selectPaymentMethod(paymentMethodDetails: PaymentMethodDetails?) {
        // Stored for later use and also pushed to observers, so both must be set together.
        selectedPaymentMethod = paymentMethodDetails
        _paymentState.value = PaymentState.Method(paymentMethodDetails)
    }

    fun validateInstaCartDelivery() {
        viewModelScope.launch { }
    }

    fun scheduleDriverTip() {
        val newTip = _driverTipEvent.value ?: 0.0
        // Compares against the last tip handed to addDriverTip. An unset event value counts as
        // 0.0, which matches the initial lastDriverTip, so nothing is sent before a tip is chosen.
        if (newTip == lastDriverTip) {
            return
        }
        // Cancelling the pending job first means only the newest tip request keeps running when
        // the user changes the amount quickly.
        driverTipJob?.cancel()
        driverTipJob = addDriverTip(newTip)
    }

    private fun addDriverTip(tip: Double): Job = viewModelScope.launch { AddDriverTipAction(this@CheckoutViewModel, tip)() }

    /** The order's server calls, under the name the checkout actions use. */
    val checkoutRepository: OrderRepository
        get() = orderRepository

    /** The analytics label of the last tip change (raised, lowered or typed). */
    var driverTipLabel: String = ""

    /** Loads the order's totals again, after a change the server made to them (a driver tip). */
    fun refreshOrder() = getCartSummary()

    fun addItemToShoppingList(
        product: ProductData,
        position: Int,
    ) {
        // Items added from this screen are always attributed to sponsored suggestions.
        val shoppingListFrom = AddShoppingListItemState.ShoppingListFrom.SPONSORED_SUGGESTIONS
        viewModelScope.launch { AddItemToShoppingListAction(this@CheckoutViewModel, product, position, shoppingListFrom)() }
    }


    fun checkStoreIsFlyBuyEnabled(storeNumber: String, orderTotal: Float) {
        viewModelScope.launch { CheckStoreFlyBuyEnabledAction(this@CheckoutViewModel, storeNumber, orderTotal)() }
    }


    fun deleteItemFromShoppingList(
        productId: String,
        position: Int,
    ) {
        // Removals are attributed to the same source as additions so both report under one list
        // origin.
        val shoppingListFrom = AddShoppingListItemState.ShoppingListFrom.SPONSORED_SUGGESTIONS
        viewModelScope.launch { }
    }

    fun deliveryInstructionsUpdate() {
        viewModelScope.launch { }
    }

    fun getAppliedGiftCards() {
        viewModelScope.launch { }
    }

    /** The totals load in progress; a newer load cancels it, so an older answer can't replace a newer one. */
    private var cartSummaryJob: Job? = null

    fun getCartSummary() {
        cartSummaryJob?.cancel()
        cartSummaryJob = viewModelScope.launch {
            _progressState.value = ProgressState.Loading
            val summary = orderRepository.getOrderSummary()
            if (summary == null) {
                _progressState.value = ProgressState.Error
                return@launch
            }
            // The summary's lines as the totals list shows them; the total itself goes on the button.
            val lines = summary.lineItems.orEmpty().filterNotNull()
            cartSubtotal.value = lines.firstOrNull { it.summaryItemType == SummaryItemType.SUBTOTAL }?.amount
            orderTotal.value = lines.firstOrNull { it.summaryItemType == SummaryItemType.TOTAL }?.amount
            cartTotalSavings.value = summary.totalSavings
            cartAdjustments.value = lines.map {
                CartTotalsRecyclerAdapter.CartTotal(it.description.orEmpty(), "$" + (it.amount ?: 0.0).toTwoDecimalString())
            }
            _cartSummary.value = summary
            // The order's items as the cart holds them (the summary lists them, CheckoutSummaryFragment).
            cartItems.value = cart.cartDetails?.items.orEmpty().mapNotNull { it?.product?.product?.toListingProduct(it.quantity ?: 0)?.let(::CheckoutItem) }
            _progressState.value = ProgressState.Content
        }
    }

    fun getEBTCardNumber() {
        viewModelScope.launch { }
    }

    fun getGiftCardBalance(pin: String?) {
        viewModelScope.launch {
            giftCardLoading.value = true
            val response = orderRepository.getGiftCardBalance(pin.orEmpty())
            giftCardLoading.value = false
            val balance = response?.data?.giftCardBalance?.amount
            giftCardError.value = if (response == null) {
                // The call itself failed: the gift card service is out of reach.
                "GIFT_CARD_SERVICE_ERROR"
            } else if (balance == null) {
                response?.errors?.firstOrNull()?.message
                    ?: getApplication<Application>().getString(R.string.gift_card_balance_error)
            } else null
            _giftCardBalance.value = balance
        }
    }

    fun getItems() {
        viewModelScope.launch { }
    }

    fun getPaymentInfo(): Job = viewModelScope.launch { }

    /** The promo code the order carries, as the server answers it (the summary's promo row and line show it). */
    fun getPromoCodeForCurrentOrder() {
        viewModelScope.launch {
            loadPromoCodeForCurrentOrder()
            orderPromoAdjustment.value?.let { promoCodeAdjustment.value = PromoCodeAdjustment(appliedPromoCode, it.displayText) }
        }
    }

    /** The order's first promo adjustment, as its loader sets it. */
    val orderPromoAdjustment = MutableLiveData<GetPromoCodeForCurrentOrderQuery.Adjustment?>()

    fun getSponsoredProductShoppingInfo() {
        viewModelScope.launch { }
    }

    fun getUserProfile(): Job = viewModelScope.launch { }

    fun placeOrder(
        orderTotal: Double,
        alcoholUnder21: Boolean,
        isOrderScheduled: Boolean,
        serviceType: ServiceType,
        storeId: String?,
    ): Job = viewModelScope.launch {
        _isPlacingOrder.value = true
        _placeOrderState.value = PlaceOrderState.Placing
        val response = orderRepository.placeOrder(
            alcoholUnder21, selectedPaymentMethod?.id, deliveryInstruction.value, storeId.orEmpty()
        )
        val placed = response?.data?.checkoutV3
        if (placed?.result == "success") {
            // The placed order is one of the shopper's current orders now (the confirmation finds its id there).
            orderRepository.fetchCurrentOrders()
            order.orderNumber = placed.orderId
            orderNumber.value = placed.orderId.orEmpty()
        }
        _isPlacingOrder.value = false
        _placeOrderState.value = when {
            placed?.result == "success" -> PlaceOrderState.Placed(null, serviceType, storeId.orEmpty(), orderTotal)
            else -> CreatePlaceOrderError(
                getApplication<Application>().resources,
                placed?.msg ?: response?.errors?.firstOrNull()?.message, null
            )
        }
    }

    /** The gift cards the server has applied to the order, for the gift card screen's list and total. */
    fun fetchAppliedGiftCards() {
        viewModelScope.launch {
            val response = orderRepository.getAppliedGiftCards()
            val giftCards = response?.data?.appliedGiftCards?.giftCards
            appliedGiftCardsState.value = if (response == null || response.hasErrors() || giftCards == null) {
                AppliedGiftCardsState.AppliedGiftCardsFailed
            } else {
                AppliedGiftCardsState.AppliedGiftCardsSuccess(giftCards)
            }
        }
    }

    fun redeemGiftCardBalance(cardNumber: String?, capsIdEnd: Double) {
        viewModelScope.launch {
            giftCardLoading.value = true
            val redeemed = orderRepository.redeemGiftCard(cardNumber.orEmpty(), capsIdEnd)?.data?.redeemGiftCard
            giftCardLoading.value = false
            if (redeemed?.result == "success") {
                lastGiftCardNumber = cardNumber.orEmpty()
                giftCardPin.value = cardNumber.orEmpty()
                giftCardError.value = null
                giftCardApplied.value = true
            } else {
                giftCardError.value = redeemed?.msg?.takeIf { it.isNotEmpty() }
                    ?: getApplication<Application>().getString(R.string.gift_card_balance_error)
                giftCardApplied.value = false
            }
        }
    }

    companion object {
        /**
         * Turns the add-to-list mutation result into one shoppingListItemEvent value. Position and
         * source are passed through so the UI can match the result to the tapped item.
         */
        internal suspend fun CheckoutViewModel.handleAddItemToShoppingListResponse(
            response: ApolloResponse<AddItemShoppingListItemMutation.Data>?,
            product: ProductData,
            position: Int,
            shoppingListFrom: AddShoppingListItemState.ShoppingListFrom
        ) = response?.data?.addShoppingListItems.run {
            if (this == null) {
                // A missing payload is reported with the first error's statusText, converted to a
                // string, as the message.
                _shoppingListItemEvent.value =
                    AddShoppingListItemState.Failure(
                        response?.errors?.firstOrNull()?.extensions?.get(
                            "statusText"
                        ).toSafeString()
                    )
                return@run
            }
            // Success is decided only by the first entry's sharedWeek matching this exact string.
            // An empty list, or any other value, falls to the failure branch.
            if (this.firstOrNull()?.code?.contentEquals("LISTS_ITEM_ADDED_SUCCESS") == true) {
                _shoppingListItemEvent.value =
                    AddShoppingListItemState.Success(
                        ShoppingListState.AddShoppingList,
                        position, true, shoppingListFrom
                    )

                //Citrus call
                val adId = product.sponsoredAdId
                // The ad click is reported only after a successful add, only when the feature flag
                // is on, and only when the product carries an adId.
                if (remoteConfig.featureCitrusBannerAd && adId != null) {
                    elraLixRepository.getElraLixClickDetails(adId)
                }

            } else {
                _shoppingListItemEvent.value =
                    AddShoppingListItemState.Failure(
                        this.firstOrNull()?.msg ?: "Something went wrong. Please try again later."
                    )
            }
            // This runs after the success or failure branch above. When the response also carries
            // errors, it overwrites that result: a statusText becomes a Failure tagged with
            // shoppingListFrom, and a first error without statusText sets the event to null. A
            // null payload returns earlier and never reaches this.
            response?.errors?.firstOrNull()?.let { error ->
                _shoppingListItemEvent.value =
                    error.extensions?.get("statusText")?.let {
                        AddShoppingListItemState.Failure(
                            it.toSafeString(),
                            shoppingListFrom = shoppingListFrom
                        )
                    }
            }
        }


        private fun CreatePlaceOrderError(
            resources: Resources,
            error: String?,
            title: String?
        ): PlaceOrderState.Error {
            // When the message converts to an empty string, the generic place-order text is shown
            // instead. The non-null assertion sits only on the branch where the converted message
            // is non-empty.
            return if (error.toSafeString().isNotEmpty()) PlaceOrderState.Error(
                title,
                error!!
            ) else PlaceOrderState.Error(
                title,
                resources.getString(R.string.place_order_error_generic)
            )
        }

        /**
         * Builds the checkout error from a GraphQL error. clientMessage becomes the body and
         * status picks the title.
         */
        @Suppress("UNCHECKED_CAST")
        private fun CheckoutViewModel.mapPlaceOrderError(
            error: com.apollographql.apollo3.api.Error?,
            resources: Resources
        ) {
            // Expects the error's extensions to be a HashMap whose clientMessage and status
            // entries are strings. getOrDefault substitutes "" only when a key is absent, not when
            // it maps to null.
            val extensions = error?.extensions as? HashMap<String, Any?>
            val error = extensions?.getOrDefault("clientMessage", "") as String
            val status = extensions!!.getOrDefault("status", "") as String
            _checkoutErrorState.value =
                CreatePlaceOrderError(
                    resources, error, when (CheckoutErrorType.values()
                        .firstOrNull {
                            // Server status is matched to enum names ignoring case, so
                            // "order_slot_commit_error" maps to ORDER_SLOT_COMMIT_ERROR. A status
                            // with no matching name falls back to NOT_SPECIFIED.
                            it.name.equals(
                                status.toSafeString(),
                                true
                            )
                        }
                        ?: CheckoutErrorType.NOT_SPECIFIED) {
                        // NOT_SPECIFIED yields a null title, so only the message is shown.
                        CheckoutErrorType.NOT_SPECIFIED -> null
                        // Both slot errors share the "time slot sold" title. Every other known
                        // status gets the generic "something went wrong" title.
                        CheckoutErrorType.ORDER_SLOT_COMMIT_ERROR,
                        CheckoutErrorType.ORDER_SLOT_RESERVATION_MISSING -> resources.getString(
                            R.string.time_slot_sold_title
                        )
                        else -> resources.getString(R.string.something_went_wrong_title)
                    }
                )
        }
    }

    sealed class PaymentState {
        data class Method(val paymentMethod: PaymentMethodDetails?)
    }

    enum class CheckoutStep { SUMMARY, CONFIRMATION }
    /**
     * Entry names double as the server's status strings in mapPlaceOrderError, so renaming an
     * entry changes which errors it matches.
     */
    enum class CheckoutErrorType {
        PAYMENT_ERROR,
        ORDER_SLOT_COMMIT_ERROR,
        ORDER_SLOT_RESERVATION_MISSING,
        NOT_SPECIFIED,
        ALCOHOL_AGE_CONFIRMATION_REQUIRED,
        NO_RESPONSE,
        CUSTOMER_CANNOT_SHOP,
        CHECKOUT_CUST_AGREE_NOT_CHECKED,
        CHECKOUT_CUST_UNATAGREE_NOT_CHECKED,
        CHECKOUT_CUST_ALCHL_NOT_CHECKED,
        CHECKOUT_CUST_VENDOR_NOT_CHECKED,
        CHECKOUT_CUST_CART_EMPTY,
        CHECKOUT_CUST_CARD,
        CHECKOUT_CUST_NO_SLOT,
        CHECKOUT_CUST_CANNOT_SHOP,
        CHECKOUT_CUST_MISSING_EMAIL,
        CHECKOUT_CUST_CARD_EXPIRED,
        CHECKOUT_CUST_CARD_INVALID,
        CHECKOUT_CUST_UNATTED_BLANK,
        CHECKOUT_CUST_CARD_EXPIRED_7DAYS,
        CHECKOUT_CUST_CARD_INVALID_TYPE,
        CHECKOUT_CUST_CARD_NO_PAYMENT_METHOD,
        CHECKOUT_CUST_CARD_EXPIRED_ON_ALT_CHECKOUT,
        CHECKOUT_CUST_CARD_EXPIRED_7DAYS_ON_ALT_CHECKOUT,
        CHECKOUT_CUST_CARD_INVALID_ON_ALT_CHECKOUT,
        CHECKOUT_CUST_CARD_INVALID_TYPE_ON_ALT_CHECKOUT,
        CHECKOUT_CAPSID_NOT_FOUND,
        CHECKOUT_CUST_CARD_INSUFFICIENT_FUNDS,
        CHECKOUT_CUST_PAYMENT_METHOD_NOT_AUTHED
    }

}
