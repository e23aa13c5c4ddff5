/*
 * Drives the weekly ad storefront: it loads flyers through SaveRepository, pages through one
 * publication's items, turns them into display rows and publishes the results through LiveData.
 * getWeeklyAdItems does the core work. It reads the pagination fields that resetPagination sets,
 * appends each page to _weeklyAdProducts, and posts rows to paginatedItemsLiveData. The init
 * block's weeklyAdItemsState mediator drops repeated lists unless forceReload is set.
 * Shopping-list calls go through ShoppingList, report on navigationEvent, then re-emit the added
 * ids. A load must be preceded by resetPagination (loadStorefront and loadWeeklyAdItems do this),
 * and loadNextPage reuses the stored publication and search text.
 */
package com.welvozo.squishedpea.save.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elralix.model.CitrusBannerXData
import com.flipp.sfml.StoreFront
import com.flipp.sfml.net.ParseStorefrontHelper
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.Categories
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.save.helper.WeeklyAdsAnalyticsHelper
import com.welvozo.squishedpea.save.utils.WeeklyAdNavigation
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.nullToEmpty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The user parameter is a plain constructor parameter, not a property, so nothing in the class
 * reads it after construction. The class also acts as the listener that ParseStorefrontHelper
 * calls back with a parsed storefront or an error.
 */
@ExperimentalCoroutinesApi
class StorefrontViewModel(
    private val saveRepository: SaveRepository,
    private val shoppingList: ShoppingList,
    user: User,
    private val serviceLocation: ServiceLocation
) : ViewModel(), ParseStorefrontHelper.ParseStorefrontLoadListener {

    /**
     * Total item count from the latest page's paging info; FooterItem carries it, and
     * resetPagination sets it back to 0.
     */
    private var _footerSize: Int = 0

    /**
     * Sent as pageNumber on the next request and set to _loadedCount after each successful page,
     * so it counts items, not pages: after two pages of 30 it is 60.
     */
    private var _offset = 0

    /**
     * Running sum of paging.count over every successful response since the last reset;
     * resetPagination sets it equal to _offset.
     */
    private var _loadedCount = 0

    /**
     * True only when paging.hasMore is false; a missing paging or a null hasMore leaves it false.
     * It chooses EmptySpace over FooterItem and stops loadNextPage.
     */
    private var _isLastPage = false

    /**
     * Sent as the sortOrder of paginated loads, with null sent as "".
     */
    var filter: String? = null

    /**
     * When true, resetPagination keeps the offset and the products already loaded instead of
     * starting from zero.
     */
    var keepPosition = false

    /** Set when the storefront is opened from the savings screen rather than elsewhere. */
    var isFromSavings = false

    /** Set when a screen is reached from the storefront, so returning keeps its state. */
    var isFromStorefront = false

    /** Set while the storefront opens a weekly ad item's details. */
    var isNavigatingToDetails = false

    /** Set while a search of the weekly ad's items is showing, and while the search screen is open. */
    var isSearchActive = false
    var isWeeklyAdSearchActive = false

    /** Set so the next pause keeps the weekly ad search, and so the next view skips its load. */
    var keepSearchState = false
    var skipNextLoad = false

    /** The ids of the items the shopper picked on the storefront. */
    val selectedItems = mutableSetOf<String>()

    /**
     * Which week's ad the storefront shows; the screens opening it set this first, each on the model of its own graph,
     * so the choice is kept in the one repository all of them share.
     */
    var weeklyAdType: WeeklyAdType
        get() = saveRepository.weeklyAdType
        set(value) { saveRepository.weeklyAdType = value }

    /** The sort the filter screen applied, "PageOrder" or "Alphabetical"; null before any. */
    var sortParam: String? = null

    /** Set once the filter screen applied a sort, cleared when it is reset. */
    var isSortSelected = false

    /** The categories the filter screen lists: those of the latest weekly ad items page. */
    val facetIdList: ArrayList<Categories>
        get() = ArrayList(_categories)

    /** The categories the filter screen lists, as each page of items brings them. */
    private val _facetSelection = MutableLiveData<List<Categories>>()
    /**
     * Receives a fresh copy of _categories after each successful page, so a later clear of
     * _categories does not change a list an observer already holds.
     */
    val facetSelection: LiveData<List<Categories>> = _facetSelection

    /** This week's ad or next week's. */
    enum class WeeklyAdType {
        THIS_WEEK_AD,
        NEXT_WEEK_AD
    }

    /**
     * Public and mutable, so callers may post directly as well as through updateStorefrontState;
     * storefrontState and stateLiveData expose the same object read-only.
     */
    val data = MutableLiveData<StorefrontState>()
    val storefrontState: LiveData<StorefrontState> = data

    /**
     * Records only Print and List. Loading, Initializing or Loaded posted to data leave it
     * unchanged, so it holds the last view mode, starting at Print.
     */
    var currentState: StorefrontState = StorefrontState.Print
    private set

    private val itemList: MutableList<DataItem> = mutableListOf()

    /**
     * Mirrors productItemsLiveData through the first init source, skipping values whose product
     * list equals the current one.
     */
    val items =
        MediatorLiveData<WeeklyAdProductsLoadingState>()

    /**
     * Written by getWeeklyAdItemsForPrintView (Loading, then Loaded or Failed). getWeeklyAdItems
     * also sets Loading here, although its results go to paginatedItemsLiveData.
     */
    private val productItemsLiveData =
        MutableLiveData<WeeklyAdProductsLoadingState>()

    /**
     * Mirrors paginatedItemsLiveData through the second init source, where forceReload can let an
     * unchanged list through.
     */
    val weeklyAdItemsState =
        MediatorLiveData<WeeklyAdProductsLoadingState>()

    /**
     * Receives only LoadedWithPagination or Failed, both from getWeeklyAdItems.
     */
    private val paginatedItemsLiveData =
        SingleLiveEvent<WeeklyAdProductsLoadingState>()

    /**
     * Outcomes of the shopping-list calls: Success or Failed for each add or remove, and
     * GetAddedItemId from getShoppingList.
     */
    val navigationEvent = SingleLiveEvent<WeeklyAdNavigation>()

    /**
     * Starts at 30. resetPagination raises it to the current offset when that is larger, so one
     * request can fetch everything already loaded: with an offset of 90 the next page size is 90.
     */
    private var _pageSize: Int = 30
    var pageSize: Int
        get() = _pageSize
        set(value) {
            _pageSize = value
        }

    /**
     * The product the details screen reads through getSelectedWeeklyAd; setSelectedWeeklyAd writes
     * it.
     */
    private val selectedWeeklyAds = MutableLiveData<GetWeeklyAdItemsQuery.Product>()

    /**
     * Set to 0 when a paginated load starts and to paging.totalCount when it succeeds; a failed
     * print view load also sets 0.
     */
    private val totalCountItem = MutableLiveData<Int>()

    /**
     * Must be assigned before buildDisplayItems runs with cPaginationBoolean true and at least 8
     * rows, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var banner: CitrusBannerXData
    /**
     * Enables inserting the banner row at index 8 in buildDisplayItems; resetPagination clears it.
     */
    var cPaginationBoolean: Boolean = false
    var hasLoaded = false
    /**
     * True only while a load started with needPagination is in flight; both result branches clear
     * it. While it is true, the weeklyAdItemsState source accepts a list equal to the current one.
     */
    private var forceReload = false

    /** Whether the weekly ad items mediator may emit an identical paginated list again. */
    val forceRefresh: Boolean
        get() = forceReload

    /** The loading state the weekly ad items mediator last published. */
    var lastLoadingState: WeeklyAdProductsLoadingState? = null

    /**
     * Loads one page of publication page's items, filtered by the selected categories, the sort
     * and keyword. The offset, page size, categories and sort are read into locals before the
     * coroutine starts, so the request uses the values as they were at the call. On success the
     * pagination fields advance, the products are appended, and the rows, total count and
     * categories are published. On failure only Failed is posted and the pagination fields stay as
     * they were.
     */
    fun getWeeklyAdItems(
        page: Int,
        keyword: String,
        needPagination: Boolean = false
    ) {
        val offset = _offset
        val pageSize = pageSize
        val categories = _selectedCategories
        val filter = filter ?: ""
        // Set before the request so it is still true when the paginated result reaches the
        // mediator; both branches clear it afterwards.
        forceReload = needPagination

        // Set synchronously, before the coroutine runs; each result branch sets it back to false.
        _loading.value = true
        viewModelScope.launch {
            productItemsLiveData.value = WeeklyAdProductsLoadingState.Loading
            totalCountItem.value = 0
            when (val response = saveRepository.getWeeklyAdItems(
                page = page,
                pageNumber = offset,
                pageSize = pageSize,
                qualifierTags = categories,
                sortOrder = filter,
                filters = keyword
            )) {
                is PeapodResult.Success -> {
                    // The keyword goes into the recent searches only when it is non-empty and the
                    // request succeeded.
                    if (keyword.isNotEmpty()) {
                        saveRepository.addUpdateRecentWeeklyAdSearchList(keyword)
                    }

                    val result = response.data

                    _footerSize = result.paging?.totalCount ?: 0
                    // Example: a first page with count 30 gives loaded count 30 and offset 30; a
                    // second page with count 30 gives 60 for both.
                    _loadedCount += result.paging?.count ?: 0
                    // hasMore null makes not() null, which is not equal to true, so the page is
                    // not treated as the last one.
                    _isLastPage = result.paging?.hasMore?.not() == true
                    _offset = _loadedCount

                    // A null products list leaves the accumulated products unchanged, while the
                    // paging fields above still advance.
                    result.products?.let { products ->
                        _weeklyAdProducts = _weeklyAdProducts + products
                    }
                    totalCountItem.value = result.paging?.totalCount ?: 0

                    // buildDisplayItems runs again below for the paginated state, so productsData
                    // and that state receive separately built lists with the same content.
                    productsData.value = buildDisplayItems()
                    // With no products at all, the state carries an empty list with no footer or
                    // EmptySpace row; otherwise it carries the full rows, including the footer or
                    // EmptySpace row.
                    paginatedItemsLiveData.value = if (_weeklyAdProducts.isEmpty()) {
                        WeeklyAdProductsLoadingState.LoadedWithPagination(emptyList())
                    } else {
                        WeeklyAdProductsLoadingState.LoadedWithPagination(buildDisplayItems())
                    }

                    // Categories are replaced with those of this page, not merged with earlier
                    // pages; a null entry becomes Categories(null, null).
                    _categories.clear()
                    result.categories?.forEach {
                        _categories.add(Categories(it?.id, it?.name))
                    }
                    _facetSelection.value = facetIdList

                    _loading.value = false
                    forceReload = false

                }
                else -> {
                    // The offset and loaded count stay unchanged, so the next loadNextPage
                    // requests the same page again.
                    paginatedItemsLiveData.value = WeeklyAdProductsLoadingState.Failed
                    _loading.value = false
                    forceReload = false
                }
            }
        }
    }

    /** The weekly ad items as display rows, each time a page of them arrives. */
    val productsData = MutableLiveData<List<DataItem>>()

    /** The products on sale that screens showing the weekly ad beside them list. */
    val salesData = MutableLiveData<List<ProductListViewModel.DataItem>>()

    /** The storefront as last parsed, or the failure that stopped the parse. */
    val storefrontData: LiveData<StoreFrontUrlParseStatus>
        get() = storeFrontParseStatus

    /**
     * Loads the weekly ad flyers, then the first page of the first flyer's items with no search
     * keyword; without a flyer nothing more is loaded.
     */
    fun loadStorefront() {
        viewModelScope.launch {
            when (val result = saveRepository.getWeeklyAdFlyers()) {
                is PeapodResult.Success -> {
                    // Only the first flyer is used. An empty list, or a publicationId that is
                    // missing or not an integer, ends the load here, and any non-success result is
                    // ignored.
                    result.data.firstOrNull()?.publicationId?.toIntOrNull()?.let {
                        storefrontRepository.selectedStore = it
                        // The reset runs before the first page, so items from an earlier
                        // publication are not mixed into the new one.
                        resetPagination()
                        getWeeklyAdItems(it, "")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Loads every item of publication page with no paging, sort, categories or keyword, and
     * publishes the raw products as Loaded rather than as display rows. It leaves the pagination
     * fields and totalCountItem alone on success, and sets the count to 0 on failure.
     */
    fun getWeeklyAdItemsForPrintView(page: Int) {
        viewModelScope.launch {
            _loading.value = true
            productItemsLiveData.value = WeeklyAdProductsLoadingState.Loading
            when (val response = saveRepository.getWeeklyAdItems(
                page = page,
                pageNumber = null,
                pageSize = null,
                qualifierTags = emptyList(),
                sortOrder = null,
                filters = ""
            )) {
                is PeapodResult.Success -> {
                    productItemsLiveData.value = WeeklyAdProductsLoadingState.Loaded(
                        response.data.products ?: emptyList()
                    )
                }
                else -> {
                    productItemsLiveData.value = WeeklyAdProductsLoadingState.Failed
                    totalCountItem.value = 0
                }
            }

            _loading.value = false

        }
    }

    /**
     * Toggles one category: removeAll also drops any duplicate copies, and the change applies from
     * the next getWeeklyAdItems call.
     */
    fun addRemoveCategoriesFromList(categories: String) {
        if (_selectedCategories.contains(categories))
            _selectedCategories.removeAll { it == categories }
        else
            _selectedCategories.add(categories)
    }

    /**
     * Adds a weekly ad item and reports the outcome on navigationEvent. Null data yields Failed
     * with the first error's statusText, or a default message. A first result code of
     * LISTS_ITEM_ADDED_SUCCESS yields Success and then refreshes the added ids. Any other code
     * yields Failed with the result's msg.
     */
    fun addToShoppingList(itemId: String, position: Int, isPrintView: Boolean) {
        viewModelScope.launch {
            val item = ShoppingListItem(itemId = itemId, type = shoppingListItemType.WEEKLY_AD)
            val response = shoppingList.addShoppingListItem(item)

            if (response?.data?.addShoppingListItems == null) {
                navigationEvent.value = WeeklyAdNavigation.Failed(
                    message = response?.errors?.firstOrNull()?.extensions?.get("statusText")?.toString() ?: "Something went wrong. Please try again later."
                )
            } else {
                val result = response.data?.addShoppingListItems?.firstOrNull()
                if (result?.code?.contentEquals("LISTS_ITEM_ADDED_SUCCESS") == true) {
                    navigationEvent.value = WeeklyAdNavigation.Success(
                        itemId = itemId,
                        index = position,
                        added = true,
                        removeFromLike = isPrintView
                    )
                    getShoppingList()
                } else {
                    navigationEvent.value = WeeklyAdNavigation.Failed(
                        message = result?.msg ?: "Something went wrong. Please try again later."
                    )
                }
                // Runs after the code check, so an error in a response that also has data posts
                // Failed after whichever event was posted above.
                response.errors?.firstOrNull()?.let {
                    navigationEvent.value = WeeklyAdNavigation.Failed(
                        message = it.extensions?.get("statusText")?.toString() ?: "Something went wrong. Please try again later."
                    )
                }
            }
        }
    }

    /**
     * Mirrors addToShoppingList for deletion: Success is posted only for
     * LISTS_ITEM_DELETED_SUCCESS, with added and removeFromLike false, followed by the added ids.
     */
    fun removeFromShoppingList(itemId: String, adapterPosition: Int) {
        viewModelScope.launch {
            val item =
                ShoppingListItem(itemId = itemId, type = shoppingListItemType.WEEKLY_AD)
            val response = shoppingList.deleteShoppingListItem(item)
            if (response?.data?.deleteShoppingListItems == null) {
                navigationEvent.value = WeeklyAdNavigation.Failed(
                    message = response?.errors?.firstOrNull()?.extensions?.get("statusText")?.toString() ?: "Something went wrong. Please try again later."
                )
            } else {
                val result = response.data?.deleteShoppingListItems?.firstOrNull()
                if (result?.code?.contentEquals("LISTS_ITEM_DELETED_SUCCESS") == true) {
                    navigationEvent.value = WeeklyAdNavigation.Success(
                        itemId = itemId,
                        index = adapterPosition,
                        added = false,
                        removeFromLike = false
                    )
                    getShoppingList()
                }
                response.errors?.firstOrNull()?.let {
                    navigationEvent.value = WeeklyAdNavigation.Failed(
                        message = it.extensions?.get("statusText")?.toString() ?: "Something went wrong. Please try again later."
                    )
                }
            }
        }
    }

    /**
     * Removes the item through removeShoppingListItem, which returns a PeapodResult. Success posts
     * a Success with removeFromLike true and refreshes the added ids, Failure posts Failed with
     * the error message, and any other result posts nothing.
     */
    fun removeWeeklyAdFromShoppingList(itemId: String, position: Int) {
        viewModelScope.launch {
            val item =
                ShoppingListItem(itemId = itemId, type = shoppingListItemType.WEEKLY_AD)
            when (val result = shoppingList.removeShoppingListItem(item)) {
                is PeapodResult.Success -> {
                    navigationEvent.value = WeeklyAdNavigation.Success(
                        itemId = itemId,
                        index = position,
                        added = false,
                        removeFromLike = true
                    )
                    getShoppingList()
                }
                is PeapodResult.Failure -> {
                    navigationEvent.value = WeeklyAdNavigation.Failed(
                        message = result.error.message.toString()
                    )
                }
                else -> Unit
            }
        }
    }

    /** The storefront's state, as the tab listener names it: the tab's view (print or grid). */
    fun setState(state: StorefrontState) = updateStorefrontState(state)

    val stateLiveData: LiveData<StorefrontState>
        get() = storefrontState

    /**
     * Every state is published, but only Print and List become currentState.
     */
    fun updateStorefrontState(state: StorefrontState) {
        data.value = state
        if (state == StorefrontState.Print || state == StorefrontState.List) {
            currentState = state
        }
    }

    /**
     * Maps the flyer result onto PublicationLoadingState: Success carries the flyers, while
     * Failure, NullOrEmpty and any other result each become Failure with their own message. It
     * loads no items.
     */
    fun getPublications() {

        viewModelScope.launch {
            _publications.value = PublicationLoadingState.Loading
            _loading.value = true
            when (val result = saveRepository.getWeeklyAdFlyers()) {
                is PeapodResult.Success -> {
                    _publications.value = PublicationLoadingState.Success(result.data)
                }

                is PeapodResult.Failure -> {
                    _publications.value = PublicationLoadingState.Failure(result.error.message)
                }
                is PeapodResult.NullOrEmpty -> {
                    _publications.value = PublicationLoadingState.Failure("null or empty")
                }
                else -> {
                    _publications.value = PublicationLoadingState.Failure("error response")
                }
            }

            _loading.value = false
        }

    }

    /**
     * Both branches post GetAddedItemId, carrying the ids in shoppingList.addedItemIds or an empty
     * list. weeklyAdNavigation drops it when the ids equal those of the GetAddedItemId it already
     * holds.
     */
    fun getShoppingList() {
        viewModelScope.launch {
            if (shoppingList.addedItemIds.isNotEmpty()) {
                val weeklyAdItems = shoppingList.addedItemIds
                navigationEvent.value = WeeklyAdNavigation.GetAddedItemId(weeklyAdItems)
            } else {
                navigationEvent.value = WeeklyAdNavigation.GetAddedItemId(emptyList())
            }
        }
    }

    /**
     * Builds the rows from every product loaded since the last reset: product rows, then
     * EmptySpace on the last page or a FooterItem otherwise, with the banner optionally at index
     * 8, and each product row marked by shopping-list membership. Example: 10 products, not the
     * last page, banner enabled gives products 0–7, the banner at 8, products at 9–10 and the
     * footer at 11. With 7 products there are 8 rows, so the banner lands after the footer.
     */
    private fun buildDisplayItems(): ArrayList<DataItem> {
        val removedState = ShoppingListState.RemoveShoppingList
        val adItems = _weeklyAdProducts.mapNotNull {
            // Null products and products whose c3 equals 5 get no row.
            if (it != null && it.c3 != 5)
                DataItem.WeeklyAdItems(it, removedState)
            else null
        }
        val footerOrEmpty = if (_isLastPage) listOf(DataItem.EmptySpace) else listOf(DataItem.FooterItem(_footerSize))

        val allItems = adItems + footerOrEmpty

        val mutableItems = ArrayList<DataItem>(allItems)
        if (mutableItems.size >= 8 && cPaginationBoolean) {
            mutableItems.add(8, DataItem.BannerX(banner))
        }

        // Mark the ads that are already in the shopping list
        val processedList = ArrayList<DataItem>(mutableItems)
        // Each product row starts as RemoveShoppingList and is replaced by a copy whose state
        // depends on whether addedItemIds contains the row id as a string. That id is the
        // productId converted to Long and back.
        for (i in processedList.indices) {
            val item = processedList[i]
            if (item is DataItem.WeeklyAdItems) {
                val newState = if (shoppingList.addedItemIds.contains(item.id.toString())) {
                    ShoppingListState.AddShoppingList
                } else {
                    ShoppingListState.RemoveShoppingList
                }
                processedList[i] = item.copyWithState(newState)
            }
        }
        return processedList
    }

    private var _weeklyAdProducts: List<GetWeeklyAdItemsQuery.Product?> = listOf()

    private val _categories = ArrayList<Categories>()

    /**
     * Matches productId directly against addedItemIds as a string. A matching id that is empty
     * still counts as not in the list, because isNullOrEmpty is true for it.
     */
    fun isInShoppingList(product: GetWeeklyAdItemsQuery.Product): Boolean {
        return shoppingList.addedItemIds.firstOrNull {
            it == product.productId
        }.isNullOrEmpty().not()
    }

    private val _storeFrontParseStatus = MutableLiveData<StoreFrontUrlParseStatus>()
    val storeFrontParseStatus: LiveData<StoreFrontUrlParseStatus> = _storeFrontParseStatus

    /**
     * The helper runs on viewModelScope, so the work is cancelled when the model is cleared. It
     * reports back through onStorefrontParsed or onStorefrontParseError, which publish on
     * storeFrontParseStatus.
     */
    fun parseStorefront(url: String) {
        _loading.value = true
        val parser = ParseStorefrontHelper()
        parser.fetchAndParseStorefront(viewModelScope, url, this)
    }

    /**
     * Example with keepPosition false and offset 60: page size becomes 60, while offset and loaded
     * count become 0 and the products are cleared. With keepPosition true, offset and loaded count
     * stay 60 and the products are kept. In both cases the search text and the banner flag are
     * cleared.
     */
    fun resetPagination() {
        _pageSize = if (_offset >= 30) _offset else 30
        _offset = if (keepPosition) _offset else 0

        _footerSize = 0
        _loadedCount = _offset

        _weeklyAdProducts = if (keepPosition) _weeklyAdProducts else emptyList()

        _storeSearchedText = ""

        cPaginationBoolean = false
    }


    /**
     * The exception is logged and published as Failure; onStorefrontParsed publishes Success with
     * the parsed storefront.
     */
    override fun onStorefrontParseError(e: Exception) {
        Timber.e(e)
        _storeFrontParseStatus.value = StoreFrontUrlParseStatus.Failure(e)
    }

    override fun onStorefrontParsed(store: StoreFront) {
        _storeFrontParseStatus.value = StoreFrontUrlParseStatus.Success(store)
    }

    var adItemWithPosition: AdItemWithPosition? = null

    /**
     * Publishes a new Product with every field copied from the argument, except custCostTotal,
     * which is replaced by its nullToEmpty value.
     */
    fun setSelectedWeeklyAd(selectedWeeklyAds: GetWeeklyAdItemsQuery.Product) {
        val type = nullToEmpty(selectedWeeklyAds.custCostTotal)

        this.selectedWeeklyAds.value = GetWeeklyAdItemsQuery.Product(
            __typename = selectedWeeklyAds.__typename,
            baseProductA = selectedWeeklyAds.baseProductA,
            itemLowPrice = selectedWeeklyAds.itemLowPrice,
            itemCouponsId = selectedWeeklyAds.itemCouponsId,
            couponOnAd = selectedWeeklyAds.couponOnAd,
            categRetailerDept = selectedWeeklyAds.categRetailerDept,
            merchandiseType = selectedWeeklyAds.merchandiseType,
            externalSku = selectedWeeklyAds.externalSku,
            brandName = selectedWeeklyAds.brandName,
            c2 = selectedWeeklyAds.c2,
            c3 = selectedWeeklyAds.c3,
            productSeoUrl = selectedWeeklyAds.productSeoUrl,
            imageUrl = selectedWeeklyAds.imageUrl,
            primarySubCategory = selectedWeeklyAds.primarySubCategory,
            secondarySubCategory = selectedWeeklyAds.secondarySubCategory,
            ads = selectedWeeklyAds.ads,
            itemName = selectedWeeklyAds.itemName,
            itemSrp = selectedWeeklyAds.itemSrp,
            itemDescription = selectedWeeklyAds.itemDescription,
            itemRetailPrice = selectedWeeklyAds.itemRetailPrice,
            itemRetailerCategory = selectedWeeklyAds.itemRetailerCategory,
            oldItemRetailPrice = selectedWeeklyAds.oldItemRetailPrice,
            limitQtyMin = selectedWeeklyAds.limitQtyMin,
            limitQtyMax = selectedWeeklyAds.limitQtyMax,
            custCostType = selectedWeeklyAds.custCostType,
            custCostUnits = selectedWeeklyAds.custCostUnits,
            custCostTotal = type,
            marketplaceName = selectedWeeklyAds.marketplaceName,
            unitSize = selectedWeeklyAds.unitSize,
            superCats = selectedWeeklyAds.superCats,
            custCostQty = selectedWeeklyAds.custCostQty,
            custCostUnitThreshold = selectedWeeklyAds.custCostUnitThreshold,
            movingClearance = selectedWeeklyAds.movingClearance,
            productId = selectedWeeklyAds.productId,
            itemContent = selectedWeeklyAds.itemContent,
            priceType = selectedWeeklyAds.priceType,
            superCatsNonBogo = selectedWeeklyAds.superCatsNonBogo,
            productImagesThumbs = selectedWeeklyAds.productImagesThumbs,
            multiplePrice = selectedWeeklyAds.multiplePrice,
            multiplePriceLabel = selectedWeeklyAds.multiplePriceLabel,
            multiplePriceAmount = selectedWeeklyAds.multiplePriceAmount,
            multiplePriceUnit = selectedWeeklyAds.multiplePriceUnit,
            priceText = selectedWeeklyAds.priceText
        )
    }

    data class AdItemWithPosition(val adItem: GetWeeklyAdItemsQuery.Product, val position: Int)

    /**
     * Returns the mutable LiveData itself, so callers can observe it and also write to it.
     */
    fun getSelectedWeeklyAd() = selectedWeeklyAds

    /** The weekly ad item the details screen shows. */
    fun setSelectedProduct(product: GetWeeklyAdItemsQuery.Product) = setSelectedWeeklyAd(product)

    fun getTotalCountItem(): LiveData<Int> = totalCountItem

    /**
     * Sent as qualifierTags on each paginated load. getSelectedCategories returns this same list,
     * so edits a caller makes to it change the next request.
     */
    private var _selectedCategories = ArrayList<String>()

    /**
     * Returns the live list, unlike facetIdList's copy; each successful page clears and refills
     * it.
     */
    fun getAllCategories(): ArrayList<Categories> {
        return _categories
    }

    fun getSelectedCategories(): ArrayList<String> {
        return _selectedCategories
    }

    /**
     * The keyword loadNextPage searches with. resetPagination clears it, and loadWeeklyAdItems
     * sets it after its reset.
     */
    private var _storeSearchedText: String = ""
    val pendingItemIds = mutableSetOf<String>()

    private val _pendingState = MutableLiveData<Any?>()
    val pendingState: LiveData<Any?> = _pendingState

    /**
     * Set to true when a load starts and back to false by the print view, paginated and
     * publication loads.
     */
    private val _loading = SingleLiveEvent<Boolean>()

    val loading: LiveData<Boolean>
        get() = _loading

    private val _publications = MutableLiveData<PublicationLoadingState>()
    val publicationsState: LiveData<PublicationLoadingState> = _publications

    val mAddedItemsEvent = SingleLiveEvent<Any>()
    val addedItemsEvent: LiveData<Any>
        get() = mAddedItemsEvent

    data class CouponClickParams(
        val couponClipState: CouponClipState,
        val couponId: String,
        val position: Int = 0,
        val hasCoupon: Boolean,
        val isCoupon: Boolean,
        val isRootClicked: Boolean,
        val isLoaded: Boolean,
        val couponInfoState: ProductDetailViewModel.CouponInfoState
    )

    private var _selectedCoupon: Product.AvailableDisplayCoupon? = null

    /**
     * Both mediators skip values equal to what they already hold. Loaded is not a data class, so
     * it is compared through its products list, whose equality is element by element. Loading,
     * Failed and Unknown are objects, so two Loading values in a row emit once.
     */
    init {
        items.addSource(productItemsLiveData) { products ->
            when (products) {
                is WeeklyAdProductsLoadingState.Loaded -> {
                    if (products.products != (items.value as? WeeklyAdProductsLoadingState.Loaded)?.products) {
                        items.value = products
                    }
                }
                is WeeklyAdProductsLoadingState.LoadedWithPagination -> {
                    if (products.products != (items.value as? WeeklyAdProductsLoadingState.LoadedWithPagination)?.products) {
                        items.value = products
                    }
                }
                is WeeklyAdProductsLoadingState.UpdatedWeeklyAdList -> {
                    if (products.products != (items.value as? WeeklyAdProductsLoadingState.UpdatedWeeklyAdList)?.products) {
                        items.value = products
                    }
                }
                else -> {
                    if (products != items.value) {
                        items.value = products
                    }
                }
            }
        }

        // The paginated source differs only in its LoadedWithPagination branch: the first value
        // always passes, a different list passes, and an equal list passes while forceReload is
        // set.
        weeklyAdItemsState.addSource(paginatedItemsLiveData) { products ->
            when (products) {
                is WeeklyAdProductsLoadingState.Loaded -> {
                    if (products.products != (weeklyAdItemsState.value as? WeeklyAdProductsLoadingState.Loaded)?.products) {
                        weeklyAdItemsState.value = products
                    }
                }
                is WeeklyAdProductsLoadingState.LoadedWithPagination -> {
                    when {
                        weeklyAdItemsState.value == null -> {
                            weeklyAdItemsState.value = products
                        }
                        products.products != (weeklyAdItemsState.value as? WeeklyAdProductsLoadingState.LoadedWithPagination)?.products -> {
                            weeklyAdItemsState.value = products
                        }
                        // forceReload is read when the mediator receives the value. With an active
                        // observer that happens during the assignment in getWeeklyAdItems, before
                        // forceReload is cleared, so a next page that adds no products still
                        // re-emits the list.
                        forceReload -> {
                            weeklyAdItemsState.value = products
                        }
                    }
                }
                else -> {
                    if (products != weeklyAdItemsState.value) {
                        weeklyAdItemsState.value = products
                    }
                }
            }
        }
    }

    /**
     * Either the parsed StoreFront or the exception that stopped the parse.
     */
    sealed class StoreFrontUrlParseStatus {
        data class Success(val store: StoreFront) : StoreFrontUrlParseStatus()
        data class Failure(val exception: Exception?) : StoreFrontUrlParseStatus()
    }

    /**
     * Loaded holds raw products from the print view load; LoadedWithPagination and
     * UpdatedWeeklyAdList hold display rows.
     */
    sealed class WeeklyAdProductsLoadingState {
        class Loaded(val products: List<GetWeeklyAdItemsQuery.Product?>) : WeeklyAdProductsLoadingState()
        object Loading : WeeklyAdProductsLoadingState()
        object Failed : WeeklyAdProductsLoadingState()
        object Unknown : WeeklyAdProductsLoadingState()
        data class LoadedWithPagination(val products: List<DataItem>) : WeeklyAdProductsLoadingState()
        data class UpdatedWeeklyAdList(val products: List<DataItem>) : WeeklyAdProductsLoadingState()
    }

    sealed class DataItem {
        abstract val id: Long?

        data class WeeklyAdItems(
            val product: GetWeeklyAdItemsQuery.Product,
            val stateShoppingList: ShoppingListState
        ) : DataItem() {
            // The id is productId converted to Long: a null productId gives null, and a
            // non-numeric one throws NumberFormatException when the row is built.
            override val id: Long? = product.productId?.toLong()
            // Keeps the same product and changes only the shopping-list state.
            fun copyWithState(newState: ShoppingListState): WeeklyAdItems {
                return WeeklyAdItems(this.product, newState)
            }
        }

        /**
         * A fixed id, so the closing row keeps the same identity across rebuilds.
         */
        object EmptySpace : DataItem() {
            override val id: Long = -9223372036854775807L
        }

        data class FooterItem(val size: Int, val lastUpdateDate: String? = null) : DataItem() {
            /**
             * The footer's id is its total count, so footers built for the same total have equal
             * ids.
             */
            override val id: Long? = size.toLong()
        }

        data class BannerX(val citrusBannerXData: CitrusBannerXData) : DataItem() {
            /**
             * Derived from the hash of citrusAdId, so banners with the same ad id share an id.
             */
            override val id: Long? = citrusBannerXData.citrusAdId.hashCode().toLong()
        }
    }

    enum class StorefrontState {
        Loading, Print, List, Initializing, Loaded
    }

    sealed class PrintViewAreaPathType {
        data class Uri(val uri: android.net.Uri) : PrintViewAreaPathType()

        data class Path(val path: String) : PrintViewAreaPathType()
    }

    sealed class PostNavigationForPrintViewArea {
        data class NextScreen(val printViewAreaPathType: PrintViewAreaPathType) : PostNavigationForPrintViewArea()

        data class UnATAOrExternalBrowser(val url: String) : PostNavigationForPrintViewArea()

        data class BottomSheet(
            val product: GetWeeklyAdItemsQuery.Product,
            val position: Int?
        ) : PostNavigationForPrintViewArea()

        data class InAppBrowser(
            val url: String,
            val launchBrowserTabWithInApp: Boolean = false
        ) : PostNavigationForPrintViewArea()
    }

    /** The storefront's selection: the publication it shows; null before one is chosen. */
    class StorefrontRepository {
        /**
         * Set by loadStorefront, loadWeeklyAdItems and setSelectedStore; loadNextPage uses 0 while
         * it is null.
         */
        var selectedStore: Int? = null
    }

    /**
     * Created with the model, so the selected publication lives as long as this model does.
     */
    val storefrontRepository = StorefrontRepository()

    /** The sort options the filter screen offers; emptied when the sort is reset. */
    val sortOptions = mutableListOf<String>()

    /** The results of shopping-list changes, which the screen reports in a snackbar. */
    val snackbarEvent: LiveData<WeeklyAdNavigation>
        get() = navigationEvent

    /**
     * Starts the items over from the first page; the next load of the selected publication
     * (loadWeeklyAdItems, once the flyers are in) brings them, so no stale page is appended.
     */
    fun refresh() {
        resetPagination()
    }

    /** The weekly ad search's query that the items are searched by ("" lists all of them). */
    var searchKeyword = ""

    /** Selects a publication (a flyer's id) and loads its items matching [searchKeyword] from the first page. */
    fun loadWeeklyAdItems(publicationId: String) {
        // A publicationId that is not an integer returns before anything changes, so the previous
        // publication and pagination stay as they were.
        val id = publicationId.toIntOrNull() ?: return
        storefrontRepository.selectedStore = id
        resetPagination()
        // Assigned after resetPagination, because the reset clears the stored search text.
        _storeSearchedText = searchKeyword
        getWeeklyAdItems(id, searchKeyword)
    }

    /** The sponsored banner shown among the items, once the ad server sent one. */
    var hasCitrusBanner = false
    var citrusBanner: CitrusBannerXData? = null

    /** The items' loading state, as the screens that publish a rebuilt list name it. */
    val weeklyAdProductsState: MutableLiveData<WeeklyAdProductsLoadingState>
        get() = weeklyAdItemsState

    /** The display rows of every item loaded since the last reset. */
    fun getWeeklyAdProducts(): List<DataItem> = buildDisplayItems()

    /** The product the details screen shows, as a listing product. */
    val selectedProduct = MutableLiveData<ProductData?>()

    /** A weekly ad deal opened from a coupon list: its product is the one the details show. */
    fun setWeeklyAdProduct(item: ProductListViewModel.DataItem.ProductItem) {
        selectedProduct.value = item.productData
    }

    /** A weekly ad deal tapped in a list: the item, its position, where it was listed and how. */
    fun trackWeeklyAdSelect(
        item: ProductListViewModel.DataItem.ProductItem,
        index: Int,
        siteLocation: String,
        action: String,
        itemListName: String,
        contentType: String
    ) = AnalyticsHelper.logSelectItem(
        item = item.productData,
        index = index,
        itemListId = contentType,
        itemListName = itemListName,
        siteLocation = siteLocation,
        basketId = "",
        result = action
    )

    /** Logs a shopping-list change of [product] with its outcome. */
    fun logShoppingListEvent(product: ProductData, index: Int?, screenName: String, result: String, listName: String) {
        // A null index is logged as 0.
        AnalyticsHelper.logAddToWishlist(product, index ?: 0, screenName, listName, result, screenName, result)
    }

    /** Loads the next page of the selected publication's items. */
    fun loadNextPage() {
        // Nothing more is requested once a page reported hasMore false; only resetPagination would
        // clear that flag.
        if (_isLastPage) return
        // Continues from the stored offset with the stored search text. needPagination true lets
        // the rebuilt list reach observers even when it is unchanged.
        getWeeklyAdItems(storefrontRepository.selectedStore ?: 0, _storeSearchedText, true)
    }

    companion object {
        /**
         * Sets the publication that loadNextPage pages through, without resetting pagination or
         * loading anything.
         */
        fun setSelectedStore(viewModel: StorefrontViewModel, publicationId: Int) {
            viewModel.storefrontRepository.selectedStore = publicationId
        }
    }

    fun trackAddToWishlist(
        product: GetWeeklyAdItemsQuery.Product,
        index: Int?,
        itemListId: String?,
        outcome: String?,
        itemListName: String?
    ) {
        val locationId = nullToEmpty(serviceLocation.serviceLocationData?.locationId)

        val bundle = Bundle().apply {
            putString("item_id", product.productId)
            putString("item_name", product.categRetailerDept)
            putString("affiliation", nullToEmpty(product.movingClearance))
            putString("coupon", product.unitSize)
            putString("currency", "USD")

            val discount = product.custCostUnitThreshold
            if (!discount.isNullOrEmpty()) {
                putDouble("discount", discount.toDouble())
            }

            if (index != null) {
                putInt("index", index)
            }
            putString("item_brand", product.merchandiseType)
            putString("item_category", "weekly ad")
            putString("item_category2", product.custCostTotal)
            putString("item_category5", "${product.baseProductA} ${product.itemLowPrice}")
            putString("item_list_id", itemListId)
            putString("item_list_name", itemListName)
            if (locationId.isNotEmpty()) putString("location_id", locationId)

            putDouble("price", product.superCats ?: 0.0)
        }

        // Values taken from the arguments or the product may be null here; they are handed to
        // AnalyticsHelper.logEvent as they are.
        val parameters = mapOf(
            "currency" to "USD",
            "site_location" to itemListId,
            "content_type" to "weekly ad",
            "response" to outcome,
            "value" to product.superCats
        )

        AnalyticsHelper.logEvent(
            parameters,
            listOf(bundle),
            "add_to_wishlist"
        )
    }

    /** A tap on a weekly ad item of the grid: the item, its grid position and where it was listed. */
    fun logProductClick(
        product: GetWeeklyAdItemsQuery.Product,
        position: Int,
        siteLocation: String,
        itemListName: String,
        component: String,
        contentType: String
    ) {
        // An absent location id becomes the nullToEmpty value before the bundle is built.
        val locationId = nullToEmpty(serviceLocation.serviceLocationData?.locationId)
        val bundle = WeeklyAdsAnalyticsHelper.buildItemBundle(product, position, siteLocation, locationId, itemListName)
        AnalyticsHelper.logEvent(
            mapOf(
                "content_type" to contentType,
                "site_location" to siteLocation,
                "component" to component
            ),
            listOf(bundle),
            "select_item"
        )
    }

    /**
     * Logs view_item_list either for one product or, when product is null, for every entry of
     * weeklyAdPrintViewItems with its index.
     */
    fun trackViewItemList(
        product: GetWeeklyAdItemsQuery.Product?,
        adapterPosition: Int,
        itemListId: String?,
        weeklyAdType: String?,
        siteLocation: String,
        weeklyAdPrintViewItems: Map<GetWeeklyAdItemsQuery.Product, Int?>,
        contentType: String?
    ) {
        val locationId = nullToEmpty(serviceLocation.serviceLocationData?.locationId)

        val detailedBundle = if (product != null) {
            WeeklyAdsAnalyticsHelper.buildItemBundle(product, adapterPosition, itemListId, locationId, weeklyAdType)
        } else {
            Bundle()
        }

        // Without a single product, report every item of the print view
        val bundles = if (detailedBundle.isEmpty) {
            // The choice rests on the bundle being empty, so a product whose built bundle comes
            // back empty also falls back to the print view list.
            weeklyAdPrintViewItems.map { (p, i) ->
                WeeklyAdsAnalyticsHelper.buildItemBundle(p, i, itemListId, locationId, weeklyAdType)
            }
        } else {
            listOf(detailedBundle)
        }

        val params = mapOf(
            "content_type" to contentType,
            "site_location" to siteLocation,
        )

        AnalyticsHelper.logEvent(
            params,
            bundles,
            "view_item_list",
        )
    }

    /**
     * Logs view_promotion with one bundle for the item at index, tagged with weeklyAdType and the
     * location id.
     */
    fun trackViewPromotionEvent(
        weeklyAdItem: GetWeeklyAdItemsQuery.Product,
        index: Int?,
        siteLocation: String?,
        contentType: String?,
        weeklyAdType: String
    ) {
        val locationId = nullToEmpty(serviceLocation.serviceLocationData?.locationId)
        val simpleBundle =
            WeeklyAdsAnalyticsHelper.buildItemBundle(weeklyAdItem, index, siteLocation, locationId, weeklyAdType)

        val parameters = mapOf(
            "content_type" to contentType,
            "site_location" to siteLocation
        )

        AnalyticsHelper.logEvent(
            parameters,
            listOf(simpleBundle),
            "view_promotion",
        )
    }

    /**
     * Each call builds a new mediator, so observers of different calls filter repeats
     * independently. Null events are dropped, and any other event is forwarded only when it
     * differs from the value this mediator already holds.
     */
    fun weeklyAdNavigation(): MediatorLiveData<WeeklyAdNavigation> {
        return MediatorLiveData<WeeklyAdNavigation>().apply {
            addSource(navigationEvent) {
                if (it != null) {
                    if (it is WeeklyAdNavigation.GetAddedItemId) {
                        // A GetAddedItemId is forwarded unless the current value is already a
                        // GetAddedItemId with the same ids.
                        if ((value as? WeeklyAdNavigation.GetAddedItemId)?.itemIds != it.itemIds) {
                            value = it
                        }
                    } else {
                        if (value != it) {
                            value = it
                        }
                    }
                }
            }
        }
    }
}
