package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.LiveData
import com.welvozo.squishedpea.AddItemShoppingListItemMutation
import com.welvozo.squishedpea.DeleteItemShoppingListItemMutation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.view.adapter.CouponsListVerticalAdapter
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import kotlinx.coroutines.launch
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList

class ClippedCouponsViewModel(
    private val saveRepository: SaveRepository,
    val cart: Cart,
    user: User,
    couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    val remoteConfig: RemoteConfig,
    private val shoppingList: ShoppingList,
    serviceLocation: ServiceLocation
) : ParentCouponViewModel(
    saveRepository = saveRepository,
    user = user,
    couponClipPersistenceDataHelper = couponClipPersistenceDataHelper,
    shoppingList = shoppingList,
    serviceLocation = serviceLocation
){

    /**
     * A linked set keeps first-seen order and ignores duplicate ids.
     */
    val clippedIds = linkedSetOf<Int>()
    val clippedById = linkedMapOf<CouponDataItem.CouponItem, Int>()

    /** The clipped coupons as they load. */
    val clippedCoupons: LiveData<CouponLoadingState>
        get() = loadingState

    /**
     * Only CouponItem entries with a non-null id are activated. The index passed is the item's
     * position in the full list, counting non-coupon entries.
     */
    fun processItems(list: List<CouponDataItem>) {
        list.forEachIndexed { index, _ ->
            val item = list[index]
            if (item is CouponDataItem.CouponItem) {
                // This skips just this item; the loop carries on.
                val id = item.id ?: return@forEachIndexed
                activateCoupon(id, index, item)
            }
        }
    }

    /** A coupon put on or taken off the shopping list from the clipped coupons screen. */
    private val _events = MutableLiveData<AddShoppingListItemState>()
    val events: LiveData<AddShoppingListItemState> = _events

    /** The clipped coupons as they load, as the clipped coupons screen reads them. */
    val couponItems: LiveData<CouponLoadingState>
        get() = loadingState

    /** The position of a tile whose clip changed; the screen redraws its tiles. */
    val clipStatus: LiveData<Int>
        get() = couponEvents

    /** A tile's new clip state after a clip from the screen: its position and the state. */
    private val _searchUpdates = MutableLiveData<Pair<Int, CouponClipState>?>()
    val searchUpdates: LiveData<Pair<Int, CouponClipState>?> = _searchUpdates

    /** The last page loaded, handed to the screen's scroll listener so paging goes on from it. */
    val scrollPositions: LiveData<Int>
        get() = countLiveData.map { pageIndex }

    /** Where the next page starts. */
    val startIndex: Int
        get() = offset

    /** The sort chosen on the sort and filter screen. */
    var sortKey: String?
        get() = sortParam
        set(value) {
            sortParam = value
        }

    /** The facets chosen on the sort and filter screen (the filter keeps them as facetData). */
    var facets: HashMap<Int?, String?>
        get() = facetData
        set(value) {
            facetData = value
        }

    /** Set when a sort or filter was applied, so its results are logged once. */
    var pendingSearchAnalytics = false

    /** How many clipped coupons the server has for the current search. */
    val totalCount: Int
        get() = couponCount

    private var isLoadingInProgress = false

    fun setIsLoadingInProgress(inProgress: Boolean) {
        isLoadingInProgress = inProgress
    }

    fun currentSource(): String = searchOrigin ?: screenName

    fun currentScreenName(): String = screenName

    /**
     * Loads the clipped coupons: a FULL_SEARCH starts over, a load-more appends the next page
     * (none while a page is loading).
     */
    fun loadCoupons(
        couponType: CouponType,
        searchType: CouponSearchType,
        startIndex: Optional<Int>,
        sortParam: Optional<String>,
        isLoadMore: Optional<Boolean>,
        searchKey: String
    ) {
        if (isLoadMore.getOrNull() == true && isLoadingInProgress) return
        startIndex.getOrNull()?.let { offset = it }
        sortParam.getOrNull()?.let { this.sortParam = it }
        isLoadingInProgress = true
        fetchCoupons(
            couponType = couponType,
            couponSearchType = if (isLoadMore.getOrNull() == true && pageIndex > 0) CouponSearchType.PAGINATION else searchType,
            isClipped = Optional.Absent,
            fromAllCouponsOrClippedTab = Optional.present(true),
            searchKeyword = searchKey
        )
    }

    fun resetPagination() {
        offset = 0
        pageIndex = 0
        couponCount = 0
    }

    fun setCategory(categoryId: Int, categoryTitle: String?) {
        facetData = hashMapOf(categoryId to categoryTitle)
    }

    override fun selectCoupon(couponId: String, position: Int, clipState: CouponClipState) =
        onClippedCouponSelected(couponId, position, clipState)

    /** Clips a coupon of the list; the tile's new state goes out through [searchUpdates]. */
    fun clipCoupon(
        couponType: CouponType,
        couponId: String,
        position: Int,
        item: CouponDataItem.CouponItem,
        searchType: CouponSearchType?
    ) {
        selectedCouponType = couponType
        viewModelScope.launch {
            _searchUpdates.value = position to CouponClipState.Loading
            val result = saveRepository.clipCoupon(couponId)
            val state = if (result is PeapodResult.Success && result.data.result == "success") {
                CouponClipState.ClippedWithProducts
            } else {
                CouponClipState.UnClipped
            }
            _searchUpdates.value = position to state
            if (searchType != null) fetchCoupons(couponType, searchType)
        }
    }

    override fun addToList(position: Int, couponId: String) = changeList(position, couponId, true)

    override fun removeFromList(position: Int, couponId: String) = changeList(position, couponId, false)

    /** Puts the coupon on the shopping list or takes it off; the answer goes out through [events]. */
    private fun changeList(position: Int, couponId: String, add: Boolean) {
        viewModelScope.launch {
            _events.value = AddShoppingListItemState.InProgress
            val item = ShoppingListItem(itemId = couponId, type = shoppingListItemType.COUPON)
            val response = if (add) shoppingList.addShoppingListItem(item) else shoppingList.deleteShoppingListItem(item)
            val code = if (add) {
                (response?.data as AddItemShoppingListItemMutation.Data?)?.addShoppingListItems?.firstOrNull()?.code
            } else {
                (response?.data as DeleteItemShoppingListItemMutation.Data?)?.deleteShoppingListItems?.firstOrNull()?.code
            }
            _events.value = if (code == "LISTS_ITEM_ADDED_SUCCESS" || code == "LISTS_ITEM_DELETED_SUCCESS") {
                AddShoppingListItemState.Success(
                    shoppingListState = if (add) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList,
                    pos = position,
                    isAdded = add
                )
            } else {
                AddShoppingListItemState.Failure(
                    error = response?.errors?.firstOrNull()?.message ?: "Something went wrong. Please try again later.",
                    isAdded = add,
                    pos = position
                )
            }
        }
    }

    /** Shows the tile at [itemPosition] on or off the shopping list. */
    fun markItemAdded(
        list: List<CouponDataItem>,
        itemPosition: Int,
        isAdded: Boolean,
        adapter: CouponsListVerticalAdapter
    ) {
        (list.getOrNull(itemPosition) as? CouponDataItem.CouponItem)?.let {
            it.shoppingListState = if (isAdded) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList
            adapter.notifyItemChanged(itemPosition)
        }
    }

    /** Reports a coupon put on or taken off the list. */
    fun notifyItemAdded(coupon: CouponDataItem.CouponItem, position: Int, feature: String, action: String) {
        AnalyticsHelper.logClick(
            controlName = "$feature - $action",
            controlText = coupon.name ?: position.toString(),
            pageName = currentScreenName()
        )
    }

    /** Redraws the tiles after a clip or a shopping list change, with the list's current marks. */
    fun refreshItems(list: List<CouponDataItem>, adapter: CouponsListVerticalAdapter) {
        list.forEach { item ->
            if (item is CouponDataItem.CouponItem) {
                item.shoppingListState = if (shoppingList.couponIds.contains(item.couponId)) {
                    ShoppingListState.AddShoppingList
                } else {
                    ShoppingListState.RemoveShoppingList
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /** Shows the tile at [position] in its new clip state. */
    fun updateClipState(
        position: Int,
        updatedClipState: CouponClipState,
        dataList: List<CouponDataItem>,
        adapter: CouponsListVerticalAdapter
    ) {
        (dataList.getOrNull(position) as? CouponDataItem.CouponItem)?.let {
            it.clipState = updatedClipState
            adapter.notifyItemChanged(position)
        }
    }

    init {
        // Only load on the first page
        if (pageIndex == 0) {
            // Runs once per instance. isClipped is left out of the request, and the clipped-tab
            // flag is sent as true.
            fetchCoupons(
                couponType = CouponType.CLIPPEDCOUPON,
                couponSearchType = CouponSearchType.FULL_SEARCH,
                filterByCategory = Optional.Absent,
                isClipped = Optional.Absent,
                fromAllCouponsOrClippedTab = Optional.present(true),
                searchKeyword = searchKey
            )
        }
    }
}
