package com.welvozo.squishedpea.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.toCouponItem
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the home screen: the CMS modules (hero banners, large and simple tiles), the weekly ad
 * flyers, the coupon carousel, the in-store service tiles and the impression bookkeeping the
 * screen's analytics read. Content is loaded for the store held in [serviceLocationDetails].
 */
class HomeViewModel(
    val memStore: MemStore,
    val userSession: User,
    private val serverClient: ApolloClient,
    val serviceLocation: ServiceLocation,
    private val saveRepository: SaveRepository
) : ViewModel() {

    /** The screen name the configuration request and the page-load analytics use. */
    val screenName: String = "Home"

    /** Page type sent with the home screen's banner impressions. */
    val pageType: String = "homepage"

    /** Page name the KWM carousel analytics report. */
    val kwmPageName: String = "Home"

    /** Set by the order status fragment or dialog that shares this view model's owner. */
    lateinit var orderStatusViewModel: OrderStatusViewModel

    /** The owner this view model was created for, handed to dialogs that share it. */
    var viewModelStoreOwner: ViewModelStoreOwner? = null

    // region impression bookkeeping
    val couponImpressions = LinkedHashMap<CouponCarouselItem.CouponItem, Int>()
    val viewedCouponPositions = HashSet<Int>()
    val viewedHeroBannerPositions = HashSet<Int>()
    val viewedTilePositions = HashSet<Int>()
    val viewedGalleryPositions = HashSet<Int>()
    val viewedPastPurchasePositions = HashSet<Int>()
    val viewedPastPurchaseProducts = HashSet<Any>()
    /** Hero banner positions whose items were already reported as a list view. */
    val trackedPositions = HashSet<Int>()
    // endregion

    /** Set by a hero banner tab's selection, cleared by the next unselection (HeroBannerTabListener). */
    var tabSelectionPending: Boolean = false

    /** The section the hero banners' list views are reported under: the chosen store's id. */
    val currentSection: String
        get() = serviceLocation.currentStore.serviceLocationId?.toString().orEmpty()

    /** Number of hero banners currently shown; the carousel arrows wrap around it. */
    var heroBannerCount: Int = 0

    private val mutableServiceLocationDetails = MutableStateFlow(serviceLocation.baseUrl.ifEmpty { null })

    /** The service location id the home content is loaded for. */
    val serviceLocationDetails: StateFlow<String?> = mutableServiceLocationDetails

    val user = MutableLiveData<User.Profile?>()

    /** The same user, under the name the cart's coupon handlers read. */
    val userLiveData: LiveData<User.Profile?>
        get() = user

    val bannerData = MutableLiveData<List<CmsContentV2HomeQuery.HomePageCarousel>>()

    val alertEvent = SingleLiveEvent<String>()

    /** Whether to show the in-store services header, the deli tile and the self-checkout tile. */
    val inStoreServices = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    val weeklyAdFlyers = MutableLiveData<List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?>>()

    val weeklyAdData = MutableLiveData<GetWeeklyAdFlyersQuery.Data?>()

    val weeklyAdRequest = SingleLiveEvent<Boolean>()

    val rewardPoints = MutableLiveData<String>()

    val coupons = MutableLiveData<List<CouponCarouselItem>?>()

    val couponRewards = MutableLiveData<Any?>()

    val couponClickEvent = SingleLiveEvent<CouponCarouselItem.CouponItem?>()

    /** The coupon carousel's clip state, as the cart's coupon handlers read it. */
    val couponState = ProductListViewModel.CouponState()

    /** The last coupon click the cart's coupon handlers passed on. */
    val couponClickHandler = MutableLiveData<Any?>()

    /** The store the home content is for, as analytics reads it. */
    class StoreState(val storeId: String)

    class HomeState(val store: StoreState)

    val state: HomeState
        get() = HomeState(StoreState(serviceLocation.storeId.toString()))

    /** The user's current order as the wallet analytics read it; its fields are null with no order. */
    class CurrentOrderSummary(var orderId: String? = null, var orderTotal: Double? = null) {
        fun total(): Double? = orderTotal
    }

    val order = CurrentOrderSummary()

    /** The kinds of account analytics tells apart; the ordinal is what the labels are picked by. */
    enum class AccountType { CUSTOMER, PEA, RPA }

    class Account(val type: AccountType)

    class Session(val account: Account)

    /** The signed-in session: a customer account. */
    val session: Session
        get() = Session(Account(AccountType.CUSTOMER))

    val heroBanners = MutableLiveData<List<CmsContentV2HomeQuery.HomePageCarousel>>()

    val largeTiles = MutableLiveData<List<CmsContentV2HomeQuery.HomePageCarousel>>()

    val largeTilesRefresh = SingleLiveEvent<Boolean>()

    val simpleTiles = MutableLiveData<List<CmsContentV2HomeQuery.HomePageCarousel>>()

    val carouselItems = MutableLiveData<List<CouponDataItem.CouponItem>>()

    val showPwp = MutableLiveData<Boolean>()

    val showSwapAndSave = MutableLiveData<Boolean>()

    private val mutableTileClick = SingleLiveEvent<Pair<CmsContentV2HomeQuery.HomePageCarousel, Int>>()

    /** The tile or banner the user tapped, with its position; the screen opens its navigation link. */
    val tileClick: LiveData<Pair<CmsContentV2HomeQuery.HomePageCarousel, Int>> = mutableTileClick

    private val mutableInStoreServiceClick = SingleLiveEvent<InStoreServices>()

    val inStoreServiceClick: LiveData<InStoreServices> = mutableInStoreServiceClick

    private val mutableProductClick = SingleLiveEvent<Pair<Any, Int>>()

    val productClick: LiveData<Pair<Any, Int>> = mutableProductClick

    private val mutableOrderStatus = MutableLiveData<Any?>()

    val orderStatus: LiveData<Any?> = mutableOrderStatus

    private val shoppingList = LinkedHashSet<String>()

    fun isGuestUser(): Boolean = !userSession.isLoggedIn

    /** Points the home content at another service location; collectors reload on change. */
    fun setServiceLocation(serviceLocationId: String?) {
        mutableServiceLocationDetails.value = serviceLocationId
    }

    fun refreshData() {
        user.value = userSession.profile
        setServiceLocation(serviceLocation.baseUrl.ifEmpty { null })
    }

    fun getScreenConfiguration(screenName: String) {
        Timber.d("screen configuration requested for %s", screenName)
        showSwapAndSave.value = false
    }

    /** Loads the CMS modules of the current service location and splits them by module. */
    fun getHomeScreenData() {
        val serviceLocationId = serviceLocationDetails.value ?: return
        // The store's weekly ad tiles load with its modules, and so do its in-store service tiles.
        serviceLocation.serviceLocationData?.weeklyAdStoreId?.let { getCurrentWeeklyAd(it) }
        loadInStoreServices()
        viewModelScope.launch {
            try {
                val response = serverClient.query(CmsContentV2HomeQuery(serviceLocationId)).execute()
                val items = response.data?.homePageCarousel?.filterNotNull().orEmpty()
                heroBanners.value = items.filter { it.bannerImageUrl != null }
                heroBannerCount = heroBanners.value?.size ?: 0
                largeTiles.value = items.filter { it.bannerImageUrl == null && it.description != null }
                simpleTiles.value = items.filter { it.bannerImageUrl == null && it.description == null }
                bannerData.value = items
            } catch (e: Exception) {
                Timber.e(e)
                alertEvent.value = e.message
            }
        }
    }

    /**
     * Which in-store services the chosen store offers (its store attribute "inStoreServices": PHARMACY,
     * DELI or ALL); only an in-store shopper gets their tiles.
     */
    fun loadInStoreServices() {
        val storeNumber = serviceLocation.serviceLocationData?.storeNumber
        if (storeNumber.isNullOrEmpty()) {
            inStoreServices.value = inStoreServicesVisibility(null, serviceLocation.serviceType)
            return
        }
        viewModelScope.launch {
            val services = try {
                serverClient.query(GetSiteConfigStoreByAttributeQuery("inStoreServices", storeNumber)).execute()
                    .data?.siteConfigStoreAttribute?.value
                    ?.let { value -> InStoreServices.values().firstOrNull { it.name == value } }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            inStoreServices.value = inStoreServicesVisibility(services, serviceLocation.serviceType)
        }
    }

    /**
     * The header, deli tile and self-checkout tile for the store's [services], as home's observer
     * (HomeFragmentAction, case 19) sets them: all hidden unless the shopper shops in store.
     */
    fun inStoreServicesVisibility(services: InStoreServices?, serviceType: ServiceType?): Triple<Boolean, Boolean, Boolean> =
        if (serviceType == ServiceType.B) {
            when (services) {
                InStoreServices.PHARMACY -> Triple(true, false, true)
                InStoreServices.DELI -> Triple(true, true, false)
                InStoreServices.ALL -> Triple(true, true, true)
                else -> Triple(false, false, false)
            }
        } else {
            Triple(false, false, false)
        }

    fun getCmsContent() {
        getHomeScreenData()
    }

    /** Loads the weekly ad flyers of the given store. */
    fun getCurrentWeeklyAd(storeId: String) {
        viewModelScope.launch {
            try {
                val response = serverClient.query(GetWeeklyAdFlyersQuery(storeId)).execute()
                weeklyAdData.value = response.data
                weeklyAdFlyers.value = response.data?.weeklyAdFlyers.orEmpty()
            } catch (e: Exception) {
                Timber.e(e)
                weeklyAdData.value = null
            }
        }
    }

    /** Loads the coupon carousel (the coupons, then the View All tile); none leaves it empty. */
    fun getCoupons() {
        weeklyAdRequest.value = true
        viewModelScope.launch {
            val tiles = when (val result = saveRepository.getCoupons()) {
                is PeapodResult.Success -> result.data.coupons.orEmpty().filterNotNull().map { it.toCouponItem() }
                else -> emptyList()
            }
            coupons.value = if (tiles.isEmpty()) tiles else tiles + CouponCarouselItem.ViewAll
        }
    }

    fun updateOrderStatus(orderStatus: Any?) {
        mutableOrderStatus.value = orderStatus
    }

    fun onCouponClick(coupon: CouponCarouselItem.CouponItem?, position: Int) {
        couponClickEvent.value = coupon
    }

    fun onCouponDetailsClick(coupon: CouponCarouselItem.CouponItem?, position: Int) {
        couponClickEvent.value = coupon
    }

    fun clipCoupon(coupon: CouponCarouselItem.CouponItem?, position: Int) {
        couponRewards.value = coupon
    }

    fun addToShoppingList(
        couponId: Any,
        position: Int,
        shoppingListFrom: AddShoppingListItemState.ShoppingListFrom,
        itemType: shoppingListItemType
    ) {
        shoppingList.add(couponId.toString())
        couponRewards.value = position
    }

    fun removeFromShoppingList(
        couponId: String,
        position: Int,
        shoppingListFrom: AddShoppingListItemState.ShoppingListFrom,
        itemType: shoppingListItemType
    ) {
        shoppingList.remove(couponId)
        couponRewards.value = position
    }

    fun onInStoreServiceClick(service: InStoreServices) {
        mutableInStoreServiceClick.value = service
    }

    fun trackTileImpression(tile: CmsContentV2HomeQuery.HomePageCarousel, position: Int) {
        viewedTilePositions.add(position)
    }

    fun onTileClick(tile: CmsContentV2HomeQuery.HomePageCarousel) {
        val tiles = largeTiles.value.orEmpty().takeIf { tile in it } ?: simpleTiles.value.orEmpty()
        mutableTileClick.value = Pair(tile, tiles.indexOf(tile).coerceAtLeast(0))
    }

    fun onHeroBannerClick(banner: CmsContentV2HomeQuery.HomePageCarousel, position: Int) {
        mutableTileClick.value = Pair(banner, position)
    }

    fun onProductClick(product: Any, position: Int) {
        mutableProductClick.value = Pair(product, position)
    }
}
