package com.welvozo.squishedpea.view.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.UpdateServiceLocationV2Mutation
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The activity's state that outlives a screen: who is signed in, the chosen store and service, the
 * cart's count and total for the bottom bar, the pending deep link, and the events the drawer,
 * the header and the in-app web modules react to.
 */
class MainActivityViewModel @Inject constructor(
    application: Application,
    val user: User,
    val preferenceStore: LiveSharedPreferences,
    val memStore: MemStore,
    private val serverClient: dagger.Lazy<ApolloClient>,
    private val loginRepository: LoginRepository
) : AndroidViewModel(application) {

    /** The location the user shops from. */
    class SelectedServiceLocation(val serviceLocationId: String?)

    class ServiceLocationStore {
        var selectedServiceLocation: SelectedServiceLocation? = null
    }

    /** The store and service that products, prices and slots are read for. */
    class ShoppingContext {
        var storeId: String? = null
        var serviceType: ServiceType = ServiceType.B
        var zipCode: String? = null
    }

    /** The state of a change of shopping method: started, done or refused. */
    sealed class MethodUpdateState {
        object Loading : MethodUpdateState()
        object Success : MethodUpdateState()
        data class Failure(val message: String?) : MethodUpdateState()
    }

    val preferences: LiveSharedPreferences
        get() = preferenceStore

    val userSession: User
        get() = user

    val serviceLocationStore = ServiceLocationStore()
    val shoppingContext = ShoppingContext()

    /** The cart's item count and total, as a pair, for the cart tab. */
    val cartItemUpdate = MutableLiveData<Pair<Int, Double>>()
    val snackbarMessage = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<Int?>()
    /** A sign-out, told once: the screen observes it from two places and confirms it with one dialog. */
    val logOut = SingleLiveEvent<Boolean>()
    val userData = MutableLiveData<Boolean>()
    val methodUpdateState = MutableLiveData<MethodUpdateState>()
    val deleteCartResponse = MutableLiveData<Boolean>()
    val noInternetAlertVisible = MutableLiveData(false)
    val isNoInternetAlertVisible: MutableLiveData<Boolean>
        get() = noInternetAlertVisible

    val loyaltyCardNumber = MutableLiveData<String?>()
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    val birthDate = MutableLiveData<String?>()

    val loadingBarEvent = MutableLiveData<Boolean>()
    val backNavigationEvent = MutableLiveData<Boolean>()
    val startMobileCheckoutEvent = MutableLiveData<Boolean>()
    val showPaymentMethodEvent = MutableLiveData<Boolean>()

    /** The system bars' insets are applied as padding on these sides of the root layout. */
    val insetsConfig = InsetsConfig(top = true, bottom = true)

    data class InsetsConfig(val top: Boolean, val bottom: Boolean)

    var pendingDeepLink: Uri? = null
    var shouldUpdateCart = false
    var cartBadgeUpdates = 0
        private set
    /** The cart's last figures; the cart's cancel (CartClickListener case 0) clears them until the cart is read again. */
    var cartSubtotal = 0.0
    var cartSavings = 0.0
    var cartTotal = 0.0
    var isCartTotalLoaded = false

    /** Whether a detail's sponsored card last added its product (its remove, ProductDetailCartAction, clears it). */
    var isItemAddedToCart = false

    val currentUserId: String
        get() = user.userId

    val serviceLocationId: String
        get() = serviceLocationStore.selectedServiceLocation?.serviceLocationId.orEmpty()

    fun initialize(context: Context) {
        Timber.d("Main state starts for ${context.packageName}")
        refreshUser()
    }

    init {
        // Signing in or out (on any screen) reaches the drawer header, and so does a changed profile.
        viewModelScope.launch { user.loggedInFlow().collect { updateUser(user, false) } }
        viewModelScope.launch { user.profileFlow().collect { updateUser(user, false) } }
    }

    fun onActivityResumed() {
        refreshUser()
    }

    private fun refreshUser() {
        user.refresh()
        updateUser(user, false)
    }

    /** Publishes whether a user is signed in to the drawer header, and the loyalty fields. */
    fun updateUser(user: User, notify: Boolean) {
        loyaltyCardNumber.value = user.loyaltyId.ifEmpty { null }
        firstName.value = user.firstName.ifEmpty { null }
        lastName.value = user.lastName.ifEmpty { null }
        userData.value = user.isLoggedIn
        Utility.isUserLoggedIn = user.isLoggedIn
        Utility.hasAccount = user.isLoggedIn
        if (notify) snackbarMessage.value = true
    }

    fun onCartBadgeUpdated() {
        cartBadgeUpdates++
    }

    fun setServiceLocation(serviceLocationId: String) {
        serviceLocationStore.selectedServiceLocation = SelectedServiceLocation(serviceLocationId)
    }

    /** Moves the user's service location on the server, then keeps it as the selected one. */
    suspend fun postServiceLocation(serviceLocationId: String) {
        methodUpdateState.value = MethodUpdateState.Loading
        try {
            val response = serverClient.get().mutation(
                UpdateServiceLocationV2Mutation(
                    serviceLocationId = serviceLocationId,
                    orderId = "",
                    userId = currentUserId,
                    futureServiceType = shoppingContext.serviceType,
                    pupId = Optional.Absent,
                    basketId = "",
                    custTypeChange = false
                )
            ).execute()
            if (response.hasErrors()) {
                methodUpdateState.value = MethodUpdateState.Failure(response.errors?.firstOrNull()?.message)
            } else {
                setServiceLocation(serviceLocationId)
                methodUpdateState.value = MethodUpdateState.Success
            }
        } catch (e: Exception) {
            Timber.w(e, "Service location update failed")
            methodUpdateState.value = MethodUpdateState.Failure(e.message)
        }
    }

    fun updateServiceLocation(
        serviceLocationId: String,
        email: String,
        phoneNumber: String,
        serviceType: ServiceType,
        pickupPointId: String?,
        storeId: String
    ) {
        Timber.d("Service location $serviceLocationId for $email $phoneNumber at ${pickupPointId ?: storeId}")
        shoppingContext.serviceType = serviceType
        shoppingContext.storeId = storeId
        setServiceLocation(serviceLocationId)
    }

    fun selectDeliveryZip(serviceType: ServiceType, storeId: String, zipCode: String) {
        shoppingContext.serviceType = serviceType
        shoppingContext.storeId = storeId
        shoppingContext.zipCode = zipCode
    }

    fun selectPickupStore(serviceType: ServiceType, storeId: String) {
        shoppingContext.serviceType = serviceType
        shoppingContext.storeId = storeId
    }

    /** Copies the web session's cookies for the server back to the app, for its own requests. */
    fun reverseCookieManager(activity: Activity) {
        val serverUrl = System.getProperty(NetworkModule.SERVER_URL_PROPERTY) ?: return
        MainApplication.setUserWebCookie(CookieManager.getInstance().getCookie(serverUrl))
        Timber.d("Web cookies copied for ${activity.localClassName}")
    }

    fun refreshCart() {
        shouldUpdateCart = true
    }

    fun clearCart() {
        cartItemUpdate.value = Pair(0, 0.0)
    }

    fun deleteCart() {
        clearCart()
        deleteCartResponse.value = true
    }

    /** Signs the user out, then tells the screen (which confirms it). */
    fun logout() {
        viewModelScope.launch {
            loginRepository.clearSession()
            logOut.value = true
        }
    }

    fun resetState() {
        pendingDeepLink = null
        shouldUpdateCart = false
    }

    fun launchReactNative() {
        loadingBarEvent.value = true
    }

    fun requestReactNativeNavigation() {
        backNavigationEvent.value = true
    }

    // home additions
    /** Whether the home hero banner carousel is scrolling by itself. */
    var isHeroBannerAutoScrolling: Boolean = false

    /** Time left of the hero banner's current slot, kept across the home view being rebuilt. */
    var heroBannerRemainingTime: Long = 6000L

    /** The hero banner carousel's selected banner. */
    var heroCarouselIndex: Int = 0

    /** Asks home to restart the hero banner's slot. */
    val heroBannerRefresh = MutableLiveData<com.welvozo.squishedpea.utils.Event<Boolean>>()

    /** The last sponsored banner the product screens loaded, shown by home. */
    val epsilonBanner = MutableLiveData<Any?>()

    /** Asks the onboarding landing screen to start over as a new user (true). */
    val resetOnboardingEvent = MutableLiveData<Boolean?>()
    // shop additions
    /** Set while the shopping list screen is started. */
    val isShoppingListFirstTime = MutableLiveData<Boolean>()

    /** The store deep link the app was opened with, if any: its address, store id and store type. */
    val deepLinkUrl = MutableLiveData<String?>()
    val deepLinkStoreId = MutableLiveData<String?>()
    val deepLinkStoreType = MutableLiveData<String?>()

    /** Reads the signed-in user again after the cart changed. */
    fun refresh() = refreshUser()

    /** The cart changed from outside the cart screen: its badge is brought up to date. */
    fun setCartInformation() = onCartBadgeUpdated()
    // cart additions
    /** The status dialog's title, message and button text, shown when the session expires. */
    val statusTitle = MutableLiveData<String?>()
    val statusMessage = MutableLiveData<String?>()
    val statusButtonText = MutableLiveData<String?>()

    /** The driver tip chosen for the order being placed. */
    var tipAmount: Double = 0.0

    /** The split payment of the order being placed: the second method's amount, its balance and what remains. */
    var secondaryPaymentAmount: Double = 0.0
    var secondaryPaymentBalance: Double = 0.0
    var secondaryPaymentRemaining: Double = 0.0
    var isSecondaryPaymentApplied: Boolean = false

    /** Whether the next cart refresh reloads everything rather than the changed rows. */
    var isFullRefresh: Boolean = false

    /** The number of items in the cart, as the cart badge shows it. */
    val cartItemCount = MutableLiveData<Int>()

    fun updateCartCount(count: Int) {
        cartItemCount.value = count
    }
    // payment additions
    /** The SNAP EBT balance after benefits were applied (null: not known), and the amount refunded to the card. */
    var accountBalance: Double? = null
    var snapRefundAmount: Double = 0.0

    /** The SNAP EBT balance after applied benefits were taken back. */
    var snapBalanceAfterDelete: Double = 0.0

    /** Whether screens may hide the bottom bar, and the bar's visibility (a View visibility) they ask for. */
    val bottomNavEnabled = MutableLiveData<Boolean>()
    val bottomNavVisibility = MutableLiveData<Int>()
    // account additions
    /** The cart's item count and subtotal as the web view's cart page reports them. */
    val cartCountAndSubTotalLiveData = androidx.lifecycle.MutableLiveData<Pair<Int, Double>>()
}
