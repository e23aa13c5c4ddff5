package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponCountLoadingState
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.toCouponItem
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.shop.helper.ShoppingList
import kotlinx.coroutines.launch

/**
 * Weekly ad publications and the shopping-list state of carousel items are added here; coupon
 * loading itself comes from ParentCouponViewModel.
 */
class SaveViewModel(
    saveRepository: SaveRepository,
    user: User,
    couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    val shoppingList: ShoppingList,
    serviceLocation: ServiceLocation
) : ParentCouponViewModel(
    saveRepository,
    user,
    couponClipPersistenceDataHelper,
    shoppingList,
    serviceLocation
) {

    val repository = saveRepository

    /** The shopper's service location; its selected service decides how a flyer opens. */
    val userRepository = serviceLocation

    fun loadSaveCoupons() {
        // Full save-coupon search: the first optional argument is left absent, the two boolean
        // filters are sent as explicit false, and the last argument is an empty string.
        fetchCoupons(CouponType.SAVECOUPON, CouponSearchType.FULL_SEARCH, Optional.Absent, Optional.present(false), Optional.present(false), "")
    }

    /**
     * The banner messages, the shopper's points and the newsletter publications the savings
     * screen shows; the screen hands each value to its result resolver.
     */
    val bannerMessages = MutableLiveData<Any?>()
    val profilePoints = MutableLiveData<Any?>()
    val newsLetterPublications = MutableLiveData<Any?>()

    /**
     * The savings screen's items, the event names it reports to the marketing service, its status
     * and the commands that make a coupon list reload.
     */
    val saveItems = MutableLiveData<List<CouponCarouselItem>>()
    val saveEvents = MutableLiveData<String>()
    val saveStatus = MutableLiveData<Any?>()
    val saveCommands = MutableLiveData<Any?>()

    /** No source of points is in this version of the app, so nothing is posted. */
    fun fetchProfilePoints() {}

    private val _publications = MutableLiveData<PublicationLoadingState>()
    val publications: MutableLiveData<PublicationLoadingState> = _publications

    private val _coupons = MutableLiveData<List<CouponCarouselItem>>()
    val coupons: MutableLiveData<List<CouponCarouselItem>> = _coupons

    val itemSet = LinkedHashSet<Any>()
    val itemMap = LinkedHashMap<Any, Any>()

    fun getPublications() {
        viewModelScope.launch {
            _publications.value = PublicationLoadingState.Loading
            when (val result = repository.getWeeklyAdFlyers()) {
                is PeapodResult.Success -> {
                    // Publications are shown in ascending sortOrder; sortedBy is stable, so
                    // entries with equal sortOrder keep repository order.
                    val sorted = result.data.sortedBy { item -> item.sortOrder }
                    _publications.value = PublicationLoadingState.Success(sorted)
                }

                is PeapodResult.Failure -> {
                    _publications.value = PublicationLoadingState.Failure(result.error.message)
                }

                is PeapodResult.NullOrEmpty -> {
                    // A null or empty response surfaces as a Failure, so the view shows the same
                    // state as for a request error.
                    _publications.value = PublicationLoadingState.Failure("null or empty")
                }

                else -> {
                    _publications.value = PublicationLoadingState.Failure("error response")
                }
            }
        }
    }

    /**
     * position must be a valid index into the adapter's current list. Only a CouponItem at that index
     * changes state and fires onShopClicked; other items are republished unchanged.
     */
    fun updateShoppingListItem(adapter: CouponListHorizontalAdapter, position: Int, isAddToShoppingList: Boolean) {
        // Work on a copy so the adapter's current list is not touched and the emitted list is a
        // new instance.
        val updatedList = adapter.currentList.toMutableList()
        val currentItem = adapter.currentList[position]

        when (currentItem) {
            is CouponCarouselItem.CouponItem -> {
                if (isAddToShoppingList) {
                    updatedList[position] = currentItem.copy(shoppingListState = ShoppingListState.AddShoppingList)
                } else {
                    updatedList[position] = currentItem.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                }

                adapter.onShopClicked?.invoke(currentItem)
            }
            else -> {}
        }
        _coupons.value = updatedList
    }

    /**
     * Each CouponItem is marked added when its couponId is in the shopping list and removed
     * otherwise; non-coupon items pass through unchanged.
     */
    fun syncShoppingListState(adapter: CouponListHorizontalAdapter) {
        val updatedList = adapter.currentList.toMutableList()
        for ((index, item) in adapter.currentList.withIndex()) {
            when (item) {
                is CouponCarouselItem.CouponItem -> {
                    if (shoppingList.couponIds.contains(item.couponId)) {
                        updatedList[index] = item.copy(shoppingListState = ShoppingListState.AddShoppingList)
                    } else {
                        updatedList[index] = item.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                    }
                }
                else -> {}
            }
            _coupons.value = updatedList
        }
    }

    /** Carousel positions already reported to analytics while the current view lives. */
    val viewedCouponPositions = mutableSetOf<Int>()

    /** The coupons newly seen in the last scroll pass, with their positions. */
    val visibleCouponItems = LinkedHashMap<CouponCarouselItem.CouponItem, Int>()

    /** The weekly ad flyers of the user's store; the same states as [publications], loaded when first asked for. */
    val weeklyAdFlyers: LiveData<PublicationLoadingState>
        get() = publications.also { if (it.value == null) getPublications() }

    private val _couponCountLoadingState = MutableLiveData<CouponCountLoadingState>()
    val couponCountLoadingState: LiveData<CouponCountLoadingState> = _couponCountLoadingState

    /** The number of clipped coupons among the carousel's, shown on the coupon button. */
    var clippedCouponCount = 0
        private set

    /** Counts the clipped coupons among the carousel's [tiles] again, after a clip whichever button made it. */
    fun recountClippedCoupons(tiles: List<CouponCarouselItem>) {
        clippedCouponCount = tiles.count { it is CouponCarouselItem.CouponItem && it.clipState != CouponClipState.UnClipped }
    }

    /** The carousel position whose shopping-list button should get focus, once. */
    private val _addedToListPosition = MutableLiveData<Int?>()
    val addedToListPosition: LiveData<Int?> = _addedToListPosition

    /** What a tap on a carousel coupon asks the screen to do. */
    private val _couponActionResult = MutableLiveData<CouponLoadingState>()
    val couponActionResult: LiveData<CouponLoadingState> = _couponActionResult

    fun refreshWeeklyAd() = getPublications()

    /**
     * Loads the savings carousel: its coupons, then the View All tile. The clipped count follows
     * the coupons the server reports loaded.
     */
    fun fetchCouponCarousel() {
        viewModelScope.launch {
            _couponCountLoadingState.value = CouponCountLoadingState.Loading
            _couponActionResult.value = CouponLoadingState.Loading(CouponSearchType.FULL_SEARCH)
            when (val result = repository.getCoupons()) {
                is PeapodResult.Success -> {
                    val tiles = result.data.coupons.orEmpty().filterNotNull().map { it.toCouponItem() }
                    clippedCouponCount = tiles.count { it.clipState != CouponClipState.UnClipped }
                    val items = tiles + CouponCarouselItem.ViewAll
                    _coupons.value = items
                    _couponActionResult.value = CouponLoadingState.Loaded(items)
                }
                is PeapodResult.NullOrEmpty -> _couponActionResult.value = CouponLoadingState.Failed
                is PeapodResult.Failure, is PeapodResult.ErrorResponse -> _couponActionResult.value = CouponLoadingState.Error
            }
            _couponCountLoadingState.value = CouponCountLoadingState.Success
        }
    }

    /**
     * A tap on a carousel coupon's button: an unclipped coupon is clipped; a clipped one goes on
     * or off the shopping list. A guest is sent to sign in instead, as the tile's tap does.
     */
    fun performCoupon(coupon: CouponCarouselItem.CouponItem?) {
        coupon ?: return
        if (!loyaltyConfig.isLoyaltyEnabled) {
            _couponActionResult.value = CouponLoadingState.SignIn
            return
        }
        val position = _coupons.value?.indexOf(coupon) ?: -1
        if (coupon.clipState == CouponClipState.UnClipped) {
            clipCoupon(CouponType.SAVECOUPON, coupon.couponId, position, null, coupon)
            clippedCouponCount++
            _couponCountLoadingState.value = CouponCountLoadingState.Success
        } else {
            val adding = coupon.shoppingListState is ShoppingListState.RemoveShoppingList
            val updated = _coupons.value.orEmpty().toMutableList()
            if (position in updated.indices) {
                updated[position] = coupon.copy(
                    shoppingListState = if (adding) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList
                )
                _coupons.value = updated
                _addedToListPosition.value = position
            }
        }
    }

    fun onCouponItemClicked(coupon: CouponCarouselItem.CouponItem?) {
        coupon ?: return
        onCouponSelected(coupon.couponId, 0, _coupons.value?.indexOf(coupon))
    }

    /** Whether coupons clip to a loyalty card here: they do for a signed-in shopper. */
    class LoyaltyConfig(val isLoyaltyEnabled: Boolean)

    val loyaltyConfig: LoyaltyConfig
        get() = LoyaltyConfig(user.isLoggedIn)

    /** The signed-in shopper's loyalty card number; empty without a card. */
    val loyaltyCardNumber: LiveData<String?>
        get() = MutableLiveData(user.profile?.cardNumber)

    /** The accounts a new loyalty card can be linked to: the shopper's e-mail. */
    val loyaltyCards: LiveData<List<String>>
        get() = MutableLiveData(listOfNotNull(user.profile?.email?.takeIf { it.isNotEmpty() }))

    /** A clipped coupon the shopper opened, by its carousel position. */
    fun selectClippedCoupon(couponId: String, position: Int, clipState: CouponClipState) =
        onClippedCouponSelected(couponId, position, clipState)

    /** A carousel coupon the shopper picked. */
    fun onCouponSelected(position: Int, couponId: String) = onCouponSelected(couponId, 0, position)

    /** A carousel coupon seen on screen, reported once per position while the view lives. */
    fun onCouponViewed(position: Int, couponId: String) {
        if (viewedCouponPositions.add(position)) {
            (_coupons.value?.getOrNull(position) as? CouponCarouselItem.CouponItem)
                ?.takeIf { it.couponId == couponId }
                ?.let { visibleCouponItems[it] = position }
        }
    }

    /** The carousel's name for analytics: its first coupon's category, or "Coupons". */
    fun getCarouselTitle(): String =
        (_coupons.value?.firstOrNull() as? CouponCarouselItem.CouponItem)?.couponCategory ?: "Coupons"
}
