package com.welvozo.squishedpea.cart.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.CartDetails
import kotlinx.coroutines.launch
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.cart.view.adapter.CartTotalsRecyclerAdapter
import com.welvozo.squishedpea.checkout.data.repository.OrderRepository
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddItemShoppingListItemMutation
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cart screen's model: what the cart holds and how it may be checked out ([cartState]),
 * how far it is from the order minimum, and the outcome of promo code and item note changes.
 */
class CartViewModel(
    application: Application,
    val cartRepository: CartRepository,
    val orderRepository: OrderRepository,
    val order: Order,
    val cart: Cart,
    val user: User,
    val remoteConfig: RemoteConfig,
    val serviceLocation: ServiceLocation,
    val shoppingList: ShoppingList
) : AndroidViewModel(application) {

    /** The shopper's shopping list on the server, as the cart's add-to-list calls reach it. */
    inner class ShoppingListRepository {
        /** Puts [item] on the shopper's list (its id is read first when the app has none yet). */
        suspend fun addItem(item: ShoppingListItem): ApolloResponse<AddItemShoppingListItemMutation.Data>? {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            return shoppingList.addShoppingListItem(item)
        }
    }

    val shoppingListRepository = ShoppingListRepository()

    /** The outcome of a product (addItemToShoppingList) and of a coupon (addShoppingList) put on the list. */
    val addItemEvent = MutableLiveData<AddShoppingListItemState>()
    val addCouponEvent = MutableLiveData<AddShoppingListItemState>()

    sealed class CartState {
        object EmptyUnauthenticated : CartState()
        object EmptyAuthenticated : CartState()
        data class HasItemsUnauthenticated(val isEnabled: Boolean) : CartState()
        data class HasItemsAuthenticated(val isEnabled: Boolean) : CartState()
        data class HasActiveSingleCurrentOrderAuthenticated(val isEnabled: Boolean) : CartState()
        object HasActiveMultipleCurrentOrdersAuthenticated : CartState()
        data class HasActiveOrderAuthenticated(val orders: List<Order.CurrentOrder?>?) : CartState()
    }

    sealed class OrderMinimumState {
        /** The cart's [itemCount] and [subtotal] against the store's [minimumAmount]. */
        data class OrderMinimum(
            val itemCount: Int?,
            val subtotal: Double?,
            val minimumAmount: Double?,
            /** The date and time of the last update, each already formatted. */
            val dateTime: Pair<String?, String?>? = null
        ) : OrderMinimumState()
    }

    sealed class PromoCodeState {
        object Applying : PromoCodeState()
        data class Applied(val promoCode: String) : PromoCodeState()
        data class Error(val message: String) : PromoCodeState()
        object PromoCodeRemoved : PromoCodeState()
    }

    sealed class AddOrDeleteCartItemNoteState {
        object AddOrDeleteCartItemNoteSuccess : AddOrDeleteCartItemNoteState()
        data class AddOrDeleteCartItemNoteFailed(val errorMessage: String) : AddOrDeleteCartItemNoteState() {
            val message: String get() = errorMessage
        }
    }

    val cartState = MutableLiveData<CartState>()

    /** Whether buy-more-save-more coupons are offered on the cart's coupons. */
    class CouponState {
        var isBmsmEnabled: Boolean = false
    }

    val couponState = CouponState()

    /** The cart's total rows (subtotal, fees, adjustments) as the totals list shows them. */
    val cartTotals = MutableLiveData<List<CartTotalsRecyclerAdapter.CartTotal>>()

    /** The shopping session's store, as the coupon clip events report it. */
    class Session(val storeInfo: StoreInfo)

    class StoreInfo(val storeId: String)

    val session: Session
        get() = Session(StoreInfo(serviceLocation.storeId.toString()))

    /** Saves [note] for the product [productId] in the cart (an empty note deletes it). */
    fun updateItemNote(note: String, productId: String) {
        addOrDeleteCartItemNote(productId, note)
    }

    val orderMinimumState = MutableLiveData<OrderMinimumState>()

    val promoCodeState = MutableLiveData<PromoCodeState>()

    val addOrDeleteCartItemNoteState = MutableLiveData<AddOrDeleteCartItemNoteState>()

    val isLoading = MutableLiveData(false)

    /** The promo code the server last accepted. */
    var appliedPromoCode: String? = null

    /** Messages for the promo code error statuses, filled on the first error. */
    val promoErrorMessages = mutableMapOf<String, String>()

    fun applicationContext(): Application = getApplication()
    val loading = MutableLiveData<Boolean>()
    val cartItemUpdate = MutableLiveData<CartItemUpdateData?>()
    val cartItems = MutableLiveData<List<CartItem>>()
    val subtotal = MutableLiveData<Double?>()
    val itemCount = MutableLiveData<Int?>()
    val cartUpdateEvent = SingleLiveEvent<List<CartItem>>()
    val cartError = MutableLiveData<String?>()
    val temporaryOrderSubTotal = MutableLiveData<Double?>()
    val orderTotal = MutableLiveData<Double?>()
    val pickupCharge = MutableLiveData<Double?>()
    val deliveryFee = MutableLiveData<Double?>()
    val totalExpiringSavings = MutableLiveData<String?>()
    val rewards = MutableLiveData<Any?>()
    val promoCode = MutableLiveData<PromoCodeState.Applied?>()
    val checkoutEvent = SingleLiveEvent<Any?>()
    val removeItemEvent = SingleLiveEvent<CartItem.Item>()
    val updateItemEvent = SingleLiveEvent<CartItem.Item>()
    val snapEligibility = MutableLiveData<Boolean?>()
    val cmsTiles = MutableLiveData<Any?>()
    val orderSummaryEvent = SingleLiveEvent<Order.OrderSummary?>()
    val completeYourCartItems = MutableLiveData<List<ProductData>>()
    val swapSaveItems = MutableLiveData<SwapSaveItems?>()
    val expirationEvent = SingleLiveEvent<Any?>()
    val pendingOrder = MutableLiveData<Order.CurrentOrder?>()
    /** The chosen store, by the id Place Order sends it as (serviceLocationId) and the cart's events report; null before one is chosen. */
    val storeNumber: MutableLiveData<String?>
        get() = MutableLiveData(serviceLocation.serviceLocationData?.serviceLocationId?.toString())

    /** The selected past purchase and its position in the carousel. */
    var selectedPastPurchase: Pair<PastPurchasesListViewModel.DataItem.ProductItem, Int>? = null

    /** A start-your-cart card the shopper tapped: its product's id (the screen opens it, CartViewObserver case 5). */
    val selectedProductEvent = SingleLiveEvent<String>()

    /** The card at [carouselPosition] of the start-your-cart carousel was tapped: its product [productId] opens. */
    fun selectProduct(carouselPosition: Int, productId: String) {
        selectedProductEvent.value = productId
    }

    /** Carousel positions already reported as impressions. */
    val trackedPastPurchasePositions = mutableSetOf<Int>()
    val trackedCompleteYourCartPositions = mutableSetOf<Int>()

    var selectedDate: String = ""
    var isSubstitutionsAllowed: Boolean = false
    /** The reserved slot's time range, null while the service has none. */
    val selectedTimeSlot: String?
        get() = serviceLocation.selectedSlot?.timeSlot
    /** The loaded cart's subtotal. */
    var cartTotal: Double = 0.0
    /** The subtotal the cart list's header shows when a row's quantity changes (CouponClickHandler): the loaded cart's. */
    val totalOverdueFees: Double
        get() = cartRepository.cartDetails?.subtotal ?: cartTotal
    var shippingCost: Double? = null
    var taxAmount: Double? = null
    var deliveryTip: Double? = null
    var shippingFee: Double? = null
    var tax: Double? = null

    val driverTip: Double?
        get() = deliveryTip

    /** The time slot chosen for the order, once one is. */
    var selectedSlot: SelectedSlot? = null

    data class SelectedSlot(val startTime: String?, val endTime: String? = null)

    val cartHelper: Cart
        get() = cart

    val serviceTypeHelper = ServiceTypeHelper()

    /** Names the order's service type for analytics. */
    inner class ServiceTypeHelper {
        fun getServiceTypeName(): String = getServiceType().rawValue
    }

    val basketId: String?
        get() = order.basketId

    /** The signed-in shopper's profile, for observers; null while signed out. */
    val userLiveData = MutableLiveData<User.Profile?>(user.userProfile)

    val userProfile: User.Profile?
        get() = user.userProfile

    val isAuthenticated: Boolean
        get() = user.isAuthenticated

    val hasLoyaltyCard: Boolean
        get() = !user.loyaltyId.isNullOrEmpty()

    /** A location is chosen, and for delivery the address it goes to. */
    val hasAddress: Boolean
        get() = serviceLocation.serviceLocationData.let { it != null && (it.serviceType != ServiceType.D || !it.addressLine1.isNullOrEmpty()) }

    val isEmptyCart: Boolean
        get() = hasNoItems()

    fun hasNoItems(): Boolean = cart.details?.items.isNullOrEmpty()

    fun getServiceType(): ServiceType = serviceLocation.serviceLocationData?.serviceType ?: ServiceType.B

    /** The cart rows kept while the cart is emptied. */
    val cachedItems = mutableListOf<CartItem.Item>()

    /** Empties the cart, then reads it again, so the screen shows it emptied as it shows other changes. */
    fun emptyCart() {
        viewModelScope.launch {
            cart.empty()
            fetchCart()
        }
    }

    fun loadData() = fetchCart()

    /** The cart as last loaded; emitted after every load, null when the load failed. */
    val cartResponse = MutableLiveData<CartDetails?>()

    /** Emits after every cart load. */
    val cartEvent = SingleLiveEvent<CartDetails?>()

    /** Emits after every change made to the cart's items. */
    val cartOperations = SingleLiveEvent<CartDetails?>()

    /** Loads the cart; [cartResponse] and [cartEvent] then carry it, and [cartState] what the screen shows. */
    fun fetchCart() {
        isUpdatingCart = true
        viewModelScope.launch {
            val result = cartRepository.getCartItems()
            isUpdatingCart = false
            val details = (result as? PeapodResult.Success)?.data
            cartResponse.value = details
            cartTotal = details?.subtotal ?: 0.0
            // A delivery order takes a driver tip (the cart hands it on to the checkout summary).
            order.isTipAllowed = getServiceType() == ServiceType.D
            cartEvent.value = details
            cartState.value = cartStateOf(details)
            if (details != null) cartUpdateState.value = CartUpdateState.GetCartItemSuccess(details)
        }
    }

    /** A cart read that came back (the method screen's CartUpdateObserver hears it). */
    sealed class CartUpdateState {
        data class GetCartItemSuccess(val cart: CartDetails?) : CartUpdateState()
    }

    val cartUpdateState = MutableLiveData<CartUpdateState>()

    /** What the screen shows for [details]: a signed-in shopper's cart with one submitted order is that order being changed. */
    private fun cartStateOf(details: CartDetails?): CartState = when {
        details?.items.isNullOrEmpty() ->
            if (user.isLoggedIn) CartState.EmptyAuthenticated else CartState.EmptyUnauthenticated
        user.isLoggedIn && order.currentOrdersFlow.value.count {
            it?.temporaryOrderStatus == TemporaryOrderStatus.SUBMITTED
        } == 1 -> CartState.HasActiveSingleCurrentOrderAuthenticated(true)
        user.isLoggedIn -> CartState.HasItemsAuthenticated(true)
        else -> CartState.HasItemsUnauthenticated(true)
    }

    fun getCartItems() = fetchCart()

    /** Whether the cart is being read again (the cart menu's first item waits for it). */
    var isUpdatingCart = false

    /** The service the shopper shops with now (the weekly ad button offers pickup to a delivery shopper). */
    fun currentServiceType(): ServiceType = getServiceType()

    /** The date the savings dialog names: the day the cart's method bar shows. */
    val savingsDate: String
        get() = selectedDate

    /** The order's repository, which keeps the basket's last order summary (EBT amounts). */
    val checkoutRepository: OrderRepository
        get() = orderRepository

    /** The shopper's store, by name, for analytics. */
    val storeName: String?
        get() = serviceLocation.serviceLocationData?.storeName

    /** The service location, which names how the order is redeemed. */
    val serviceRepository: ServiceLocation
        get() = serviceLocation

    /** The name of the list the cart's items show in, for analytics. */
    val itemsListName = MutableLiveData<String?>("cart")

    /** A loyalty card was just created for the shopper: the cart is read again for the checkout that follows. */
    fun onLoyaltyCreated() = fetchCart()

    /** Adds one of the product [productId] (shown at [position] of a carousel) to the cart, then reads the cart again. */
    fun addItem(position: Int, productId: String) {
        viewModelScope.launch {
            if (cartRepository.updateCartItem(productId, 1) is PeapodResult.Success) fetchCart()
        }
    }

    fun fetchCartContent() = fetchCart()

    /** The cart's switch: the basket allows substitutions or not, then the cart is read again to show the basket's setting. */
    fun allowSubstitutions(allowed: Boolean) {
        viewModelScope.launch {
            cartRepository.setCartSubsPreference(allowed)
            fetchCart()
        }
    }

    /** Loads the shopper's current orders (the cart's cancel reads them); the cart state follows them. */
    fun fetchCurrentOrders() {
        if (!user.isLoggedIn) return
        viewModelScope.launch {
            orderRepository.fetchCurrentOrders()
            if (!isUpdatingCart) cartResponse.value?.let { cartState.value = cartStateOf(it) }
        }
    }

    fun fetchOrderSummary() {
        orderSummaryEvent.postValue(order.orderSummary)
    }

    /** Alerts about the cart's carousels: a type ("ALERT" opens a dialog, others a message) and its text. */
    val alertEvents = MutableSharedFlow<Pair<String, String>>()

    /** The coupons applied to the cart and those the shopper selected, for the start-your-cart carousel's cards. */
    class CouponFlows {
        val appliedCoupons = MutableStateFlow<List<com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon>>(emptyList())
        val selectedCoupons = MutableStateFlow<List<com.welvozo.squishedpea.fragment.Product.AvailableDisplayCoupon>>(emptyList())
    }

    val couponFlows = CouponFlows()

    /** Loads the products recommended beside the cart into [completeYourCartItems]. */
    fun fetchCompleteYourCart() {
        viewModelScope.launch {
            completeYourCartItems.value = cartRepository.getCompleteYourCart(user.loyaltyId.orEmpty(), serviceLocation.storeId.toString())
        }
    }

    fun loadRecommendations() {}

    fun loadPendingOrder() {
        pendingOrder.postValue(order.currentOrders?.firstOrNull())
    }

    fun getPaymentStatus() {
        checkoutEvent.postValue(order.orderSummary)
    }

    // order cancel (cancelOrder.kt)
    sealed class CancelOrderState {
        data class CancelOrderStateSuccess(val message: String) : CancelOrderState()
        data class CancelOrderStateFailed(val errorMessage: String) : CancelOrderState() {
            val message: String get() = errorMessage
        }
    }

    val cancelOrderState = MutableLiveData<CancelOrderState>()

    /** Set while a cancel is on its way. */
    var isCancelling = false

    /** The app's remote settings, as the cancel reads them. */
    val appConfig: RemoteConfig
        get() = remoteConfig

    /** Whether the cancelled order's payment is refunded, as the cancel's refund event reports it. */
    var isRefundAllowed = true

    /** The cancel's refund event: where it was confirmed and whether the payment is refunded. */
    fun logCancelOrderRefundEvent(siteLocation: String, refundAllowed: Boolean) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to "cancel order refund",
                "result" to if (refundAllowed) "refund" else "no refund",
                "basket_id" to basketId.orEmpty(),
                "site_location" to siteLocation,
            ),
            emptyList(),
            "ecommerce"
        )
    }

    /** The SNAP amount the payment step applied to the order (CartViewObserver case 0 waits for it). */
    val snapAmount = MutableLiveData<Double?>()

    /** Reads the cart again, after a change made on another screen (a payment, a cancel). */
    fun refreshCart() = fetchCart()

    fun reloadCart() = fetchCart()

    /** The store, by number, under the name the cart's CMS events read it by. */
    val storeId: MutableLiveData<String?>
        get() = storeNumber

    /** The promo code on the order, under the name the SNAP step checks. */
    val activeCoupon: String?
        get() = appliedPromoCode

    /** Runs a successful cancel's follow-up on the main thread. */
    val cancelOrderEvents = android.os.Handler(android.os.Looper.getMainLooper())
}

/** The answer's status code and message, under the names the add-to-list calls read them by. */
val AddItemShoppingListItemMutation.AddShoppingListItem.status: String?
    get() = code

val AddItemShoppingListItemMutation.AddShoppingListItem.message: String?
    get() = msg
