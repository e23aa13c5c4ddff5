package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetCouponsQuery
import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.model.ShortFilterFacetsDataModel
import com.welvozo.squishedpea.save.data.model.toCouponItem
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What every coupon list shares: loading pages of coupons (all, clipped, the savings and home
 * carousels) with the current search, sort and facet filters, the coupon count, clipping a coupon,
 * and the selection the lists report to analytics. A FULL_SEARCH load starts over at the first
 * page; a PAGINATION load appends the next page.
 */
open class ParentCouponViewModel(
    private val saveRepository: SaveRepository,
    val user: User,
    private val couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    private val shoppingList: ShoppingList,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    /** The coupon load running now, if any. */
    private var loadJob: Job? = null

    /** The index of the next page to load; 0 until the first page arrives. */
    var pageIndex = 0

    /** The number of coupons loaded so far, where the next page starts. */
    var offset = 0

    /** Where the current search started, passed on to the sort and filter screen. */
    var startPoint = 0

    /** A new search key, sort or filter starts the list over at the first page. */
    var searchKey: String = ""
        set(value) { if (value != field) offset = 0; field = value }

    /** How the current search was started: typed, "SEARCH_RECENT" or "SEARCH_CATEGORY". */
    var searchOrigin: String? = null

    /** Set when a search or filter result should be reported once to analytics. */
    var shouldTrackSearch = false

    var sortParam: String? = null
        set(value) { if (value != field) offset = 0; field = value }

    /** The sort picked on the sort and filter screen, e.g. "BRAND_ASC"; null is Recommended. */
    var sortOption: String? = null

    /** The facet filters applied to the list: facet name by facet id. */
    var facetData: HashMap<Int?, String?> = hashMapOf()
        set(value) { if (value != field) offset = 0; field = value }

    /** The facets the sort and filter screen shows as selected: facet name by facet id. */
    var facetIdList: HashMap<Int?, String?> = hashMapOf()

    /** The facets picked on the sort and filter screen before they are applied. */
    val selectedFacetIds: HashMap<Int?, String?> = hashMapOf()

    /** The picked facets the filter button counts. */
    val selectedFilterCount: HashMap<Int?, String?>
        get() = selectedFacetIds

    /** Picks the facet [key] (named [value]), or drops it when it was picked already. */
    fun applySortFilter(key: Int?, value: String?) {
        if (selectedFacetIds.containsKey(key)) selectedFacetIds.remove(key) else selectedFacetIds[key] = value
    }

    /** The total number of coupons of the current search. */
    var couponCount = 0

    var selectedCouponType: CouponType = CouponType.ALLCOUPON

    private val coupons = mutableListOf<CouponDataItem>()

    private val _couponsLiveData = MutableLiveData<List<CouponDataItem>>()
    val couponsLiveData: LiveData<List<CouponDataItem>> = _couponsLiveData

    private val _loadingState = MutableLiveData<CouponLoadingState>()
    val loadingState: LiveData<CouponLoadingState> = _loadingState

    private val _countLiveData = MutableLiveData<Int>()
    val countLiveData: LiveData<Int> = _countLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _isLoadingMore = MutableLiveData<Boolean>()
    val isLoadingMore: LiveData<Boolean> = _isLoadingMore

    private val _noResultLiveData = MutableLiveData<Boolean>()
    val noResultLiveData: LiveData<Boolean> = _noResultLiveData

    private val _searchResultLiveData = MutableLiveData<String>()
    val searchResultLiveData: LiveData<String> = _searchResultLiveData

    /** A coupon whose clip state changed, by its position in the list. */
    private val _couponEvents = MutableLiveData<Int>()
    val couponEvents: LiveData<Int> = _couponEvents

    /** The id of an expired coupon taken off the shopping list. */
    private val _couponRemoveUnClipLiveEvent = MutableLiveData<String?>()
    val couponRemoveUnClipLiveEvent: LiveData<String?> = _couponRemoveUnClipLiveEvent

    private val _couponClipSuccess = MutableLiveData<Event<String>>()
    val couponClipSuccess: LiveData<Event<String>> = _couponClipSuccess

    private val _viewAllCouponsEvent = MutableLiveData<Unit>()
    val viewAllCouponsEvent: LiveData<Unit> = _viewAllCouponsEvent

    /** The coupon the user last picked in a carousel: its id, carousel and item positions. */
    var selectedCouponId: String? = null
    var selectedCarouselPosition: Int? = null
    var selectedItemPosition: Int? = null

    fun getStoreId(): String = serviceLocation.storeId.toString()

    fun selectCouponType(type: String) {
        selectedCouponType = CouponType.valueOf(type)
    }

    fun clearCoupons() {
        coupons.clear()
        offset = 0
        pageIndex = 0
        _couponsLiveData.value = emptyList()
    }

    /** Reloads the list of the named coupon type (a CouponType name) from its first page. */
    fun loadCoupons(couponType: String?) {
        fetchCoupons(
            couponType = CouponType.values().firstOrNull { it.name == couponType } ?: selectedCouponType,
            couponSearchType = CouponSearchType.FULL_SEARCH
        )
    }

    private val _facetsLiveData = MutableLiveData<ShortFilterFacetsDataModel>()

    /** The facets the sort and filter screen lists; a failed load leaves the list as it was. */
    val facetsLiveData: LiveData<ShortFilterFacetsDataModel> = _facetsLiveData

    fun loadFacets() {
        viewModelScope.launch {
            val result = saveRepository.getFacets()
            if (result is PeapodResult.Success) {
                _facetsLiveData.value = ShortFilterFacetsDataModel(result.data)
            }
        }
    }

    fun clearFilters() {
        facetData = hashMapOf()
        facetIdList = hashMapOf()
        selectedFacetIds.clear()
    }

    /**
     * Loads a page of coupons of the given type. A FULL_SEARCH starts at the first page and
     * replaces the list; otherwise the next page is appended. isClipped and the tab flag are sent
     * only when present; a clipped-only load keeps just the clipped coupons.
     */
    fun fetchCoupons(
        couponType: CouponType = selectedCouponType,
        couponSearchType: CouponSearchType? = CouponSearchType.PAGINATION,
        filterByCategory: Optional<String> = Optional.Absent,
        isClipped: Optional<Boolean> = Optional.Absent,
        fromAllCouponsOrClippedTab: Optional<Boolean> = Optional.Absent,
        searchKeyword: String = searchKey
    ) {
        val searchType = couponSearchType ?: CouponSearchType.FULL_SEARCH
        // A next page is asked for only while no load runs and coupons are left to load.
        if (searchType == CouponSearchType.PAGINATION && (_isLoadingMore.value == true || (pageIndex > 0 && offset >= couponCount))) return
        if (searchType == CouponSearchType.FULL_SEARCH) {
            // A new first page replaces whatever load is still running.
            loadJob?.cancel()
            coupons.clear()
            offset = 0
            pageIndex = 0
        }
        selectedCouponType = couponType
        loadJob = viewModelScope.launch {
            _loadingState.value = CouponLoadingState.Loading(searchType)
            _loadingLiveData.value = searchType == CouponSearchType.FULL_SEARCH
            _isLoadingMore.value = true
            val result = saveRepository.getCoupons(
                pageInfo = Optional.present(
                    PaginationInput(
                        zeroBasedOffset = Optional.present(offset),
                        pageSize = Optional.present(PAGE_SIZE)
                    )
                ),
                sortOrder = Optional.presentIfNotNull(sortParam),
                category = if (filterByCategory is Optional.Present || facetData.isEmpty()) {
                    filterByCategory
                } else {
                    Optional.present(facetData.keys.filterNotNull().joinToString(","))
                },
                searchTerm = if (searchKeyword.isEmpty()) Optional.Absent else Optional.present(searchKeyword),
                // The clipped tab asks for the clipped coupons alone, so the server's total counts those.
                loaded = if (fromAllCouponsOrClippedTab.getOrNull() == true && couponType == CouponType.CLIPPEDCOUPON) "true" else ""
            )
            when (result) {
                is PeapodResult.Success -> {
                    // A searched word that loaded is kept among the recent searches the search screen offers.
                    if (searchKeyword.isNotEmpty()) saveRepository.addUpdateRecentCouponSearch(searchKeyword)
                    onCouponsLoaded(result.data, couponType, isClipped, fromAllCouponsOrClippedTab)
                }
                is PeapodResult.NullOrEmpty -> {
                    _loadingState.value = CouponLoadingState.Failed
                    _noResultLiveData.value = coupons.isEmpty()
                }
                is PeapodResult.Failure, is PeapodResult.ErrorResponse -> _loadingState.value = CouponLoadingState.Error
            }
            _loadingLiveData.value = false
            _isLoadingMore.value = false
            _searchResultLiveData.value = searchKeyword
        }
    }

    private fun onCouponsLoaded(
        page: GetCouponsQuery.Coupon,
        couponType: CouponType,
        isClipped: Optional<Boolean>,
        fromAllCouponsOrClippedTab: Optional<Boolean>
    ) {
        val pageCoupons = page.coupons.orEmpty().filterNotNull()
            .filter { isClipped.getOrNull() != false || it.loaded != true }
            .filter { fromAllCouponsOrClippedTab.getOrNull() != true || couponType != CouponType.CLIPPEDCOUPON || it.loaded == true }
            .map { it.toCouponDataItem() }
        coupons.addAll(pageCoupons)
        offset += page.coupons.orEmpty().size
        pageIndex++
        couponCount = page.paging?.total ?: coupons.size
        _countLiveData.value = couponCount
        _noResultLiveData.value = coupons.isEmpty()
        _couponsLiveData.value = coupons.toList()
        _loadingState.value = if (coupons.isEmpty()) {
            CouponLoadingState.Failed
        } else {
            CouponLoadingState.LoadedWithPagination(coupons.toList())
        }
    }

    /**
     * Clips the coupon at index of the list and shows it clipped once the server agrees; a coupon the server
     * already holds clipped (as the clipped list's are) keeps its clipped state and is not clipped again.
     */
    fun activateCoupon(id: String, index: Int, item: CouponDataItem.CouponItem) {
        if (item.isClipped == true) return
        viewModelScope.launch {
            item.clipState = CouponClipState.Loading
            _couponEvents.value = index
            item.clipState = when (val result = saveRepository.clipCoupon(id)) {
                is PeapodResult.Success -> if (result.data.result == "success") {
                    CouponClipState.ClippedWithProducts
                } else {
                    CouponClipState.UnClipped
                }
                else -> CouponClipState.UnClipped
            }
            _couponEvents.value = index
        }
    }

    /** Clips the first coupon a sponsored product shows; a success is told to the screen. */
    fun clipCoupon(product: ProductData) {
        val couponId = product.coupon?.coupon?.couponId ?: return
        viewModelScope.launch {
            val result = saveRepository.clipCoupon(couponId)
            if (result is PeapodResult.Success && result.data.result == "success") {
                _couponClipSuccess.value = Event(couponId)
            }
        }
    }

    /** Clips a carousel coupon; on success the clip is told to the screen and the tile updated. */
    fun clipCoupon(
        couponType: CouponType,
        couponId: String,
        position: Int,
        searchType: CouponSearchType?,
        item: CouponCarouselItem.CouponItem
    ) {
        selectedCouponType = couponType
        viewModelScope.launch {
            item.clipState = CouponClipState.Loading
            val result = saveRepository.clipCoupon(couponId)
            if (result is PeapodResult.Success && result.data.result == "success") {
                item.clipState = CouponClipState.ClippedWithProducts
                _couponClipSuccess.value = Event(couponId)
                _couponEvents.value = position
            } else {
                item.clipState = CouponClipState.UnClipped
                _couponEvents.value = position
            }
            if (searchType != null) fetchCoupons(couponType, searchType)
        }
    }

    fun onClippedCouponSelected(couponId: String, position: Int, clipState: CouponClipState) {
        selectedCouponId = couponId
        selectedItemPosition = position
        if (clipState == CouponClipState.UnClipped) selectedItemPosition = null
    }

    /** The name of the screen showing the coupons, as analytics reports it; set by the screen. */
    var screenName: String = ""

    fun onCouponSelected(couponId: String, carouselPosition: Int, itemPosition: Int?) {
        selectedCouponId = couponId
        selectedCarouselPosition = carouselPosition
        selectedItemPosition = itemPosition
    }

    fun resetSelection() {
        selectedCouponId = null
        selectedCarouselPosition = null
        selectedItemPosition = null
    }

    /** Whether the shopper is signed in, so a coupon can be clipped to their card. */
    val isLoyaltyCard: Boolean
        get() = user.isLoggedIn

    /** The shopper's loyalty card number; empty until a card is linked. */
    val loyaltyNumber: LiveData<String?>
        get() = MutableLiveData(user.profile?.cardNumber)

    val email: LiveData<String?>
        get() = MutableLiveData(user.profile?.email)

    /**
     * Clips the shopping list's coupon at [position]; the row is told through [couponEvents] and a
     * clip the server accepted through [couponClipSuccess].
     */
    fun addCouponActivation(
        couponType: CouponType,
        couponId: String,
        position: Int,
        coupon: GetShoppingListQuery.Coupon?,
        searchType: CouponSearchType?
    ) {
        selectedCouponType = couponType
        viewModelScope.launch {
            val result = saveRepository.clipCoupon(couponId)
            if (result is PeapodResult.Success && result.data.result == "success") {
                _couponClipSuccess.value = Event(couponId)
            }
            _couponEvents.value = position
            if (searchType != null) fetchCoupons(couponType, searchType)
        }
    }

    /** Remembers the clipped coupon the shopper opens from row [cartId] of a list. */
    fun updateCouponToCart(couponId: String, cartId: Int, type: CouponClipState) =
        onClippedCouponSelected(couponId, cartId, type)

    /** An expired coupon leaves the list: its id goes out through [couponRemoveUnClipLiveEvent]. */
    fun initRemoveUnClipCoupon(couponId: String, index: Int, coupon: GetShoppingListQuery.Coupon) {
        selectedItemPosition = index
        _couponRemoveUnClipLiveEvent.value = couponId
    }

    /** A card holder's zip code: her card's once read, else the chosen service location's; none without a card. */
    val zipCode: LiveData<String?>
        get() = MutableLiveData(user.loyaltyProfile?.let { it.address?.zipCode?.ifEmpty { null } ?: serviceLocation.zipCode })

    /** Remembers the coupon the shopper opens from row [position] of a list. */
    open fun selectCoupon(couponId: String, position: Int, clipState: CouponClipState) =
        onClippedCouponSelected(couponId, position, clipState)

    /** Puts coupon [couponId] of row [position] on the shopping list; the row is told through [couponEvents]. */
    open fun addToList(position: Int, couponId: String) = changeShoppingList(position, couponId, true)

    /** Takes coupon [couponId] of row [position] off the shopping list. */
    open fun removeFromList(position: Int, couponId: String) = changeShoppingList(position, couponId, false)

    private fun changeShoppingList(position: Int, couponId: String, add: Boolean) {
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val item = ShoppingListItem(itemId = couponId, type = shoppingListItemType.COUPON)
            if (add) shoppingList.addShoppingListItem(item) else shoppingList.deleteShoppingListItem(item)
            _couponEvents.value = position
        }
    }

    fun onViewAllCoupons() {
        _viewAllCouponsEvent.value = Unit
    }

    private fun GetCouponsQuery.Coupon1.toCouponDataItem(): CouponDataItem.CouponItem {
        val tile = toCouponItem()
        return CouponDataItem.CouponItem(
            id = id,
            name = name,
            title = title,
            description = description,
            imageUrl = imageUrl,
            startDate = startDate,
            endDate = endDate,
            expirationDate = endDate,
            clipState = tile.clipState,
            couponName = name,
            discount = maxDiscount,
            isMultiQty = multiQty,
            isClipped = loaded,
            couponId = id
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
