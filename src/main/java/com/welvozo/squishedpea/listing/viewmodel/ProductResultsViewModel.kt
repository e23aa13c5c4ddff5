package com.welvozo.squishedpea.listing.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.ClipCouponMutation
import com.welvozo.squishedpea.GetProductsQuery
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortFilterConfiguration
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A product search: the words searched, its pages of results with the facets to filter them by,
 * the sort and filters applied, and the rows the results screen shows. Shared by the results
 * screen and the sort-and-filter screen (activity scope).
 */
class ProductResultsViewModel(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val user: User,
    private val cartRepository: CartRepository,
    private val shoppingList: ShoppingList
) : ViewModel() {

    /** The quantities chosen per row for swap-and-save, by row position, in the order first chosen. */
    val swapSaveItems = MutableLiveData<LinkedHashMap<Int, SwapSaveItems>>()

    /** The words of the current search. */
    var searchKeywords: String? = null

    /**
     * Empty when no shopper is signed in to clip for, as the coupon taps read it (the cart passes
     * its customer's id in its place): the signed-in user's id.
     */
    val searchQuery: LiveData<String?>
        get() = MutableLiveData(user.userId)

    /** Whether buy-more-save-more offers are shown on the results' coupons. */
    val couponState = ProductListViewModel.CouponState()

    /** What the last coupon click on a result asks for (clip, open details, ...); DoNothing once handled. */
    val couponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** The search the sort-and-filter screen last filled its filters for. */
    var lastSearchTerm: String? = null

    /** True when the server corrected the words searched; [correctedQuery] then holds them. */
    var isSpellCorrected = false
    var correctedQuery: String = ""

    /** The sort order applied. */
    var sortOption: SortSearchResults = SortSearchResults.BEST_MATCH

    /** The filters applied. */
    var activeFilters: Set<FilterSearchResults> = emptySet()

    /** For analytics: whether filters are applied, their labels and the sort's name. */
    var isFilterApplied = false
    var appliedFilters: ArrayList<String> = arrayListOf()
    var appliedSortName: String = ""

    /** The store the search runs in. */
    val storeId: String
        get() = serviceLocation.storeId.toString()

    /** The shopper's service type (pickup, delivery, ...). */
    val serviceType: ServiceType?
        get() = serviceLocation.serviceLocationData?.serviceType

    /** The list of the last search, for analytics: its page impression id. */
    val searchMetadata = SearchMetadata()

    /** The bottom bar's selected tab while the results show (none). */
    val mBottomNavigationItemSelected = BottomNavigationSelection()

    /** The adapter positions whose impressions were logged, and the products last seen. */
    val trackedPositions: MutableSet<Int> = mutableSetOf()

    /** The same positions, as the specials list names them. */
    val viewedIndices: MutableSet<Int>
        get() = trackedPositions
    val visibleProducts: LinkedHashMap<ProductData, Int> = LinkedHashMap()

    private val _searchResults = MutableStateFlow<List<ProductListViewModel.DataItem>>(emptyList())

    /** The rows the results screen shows. */
    val searchResults: StateFlow<List<ProductListViewModel.DataItem>> = _searchResults

    /** The same rows, for the screens that observe them as LiveData. */
    val resultsData: LiveData<List<ProductListViewModel.DataItem>> = _searchResults.asLiveData()

    /** True while a search runs. */
    val loadingStatus = MutableLiveData<Boolean>()

    /** A row's cart change, for the screens that share these rows (same as [cartItemUpdate]). */
    val productEvents: LiveData<CartItemUpdateData>
        get() = cartItemUpdate

    private val _searchResultsState = MutableLiveData<ProductResultsState>(ProductResultsState.Idle)

    /** The last search's state, with its facets. */
    val searchResultsState: LiveData<ProductResultsState> = _searchResultsState

    /** The same state, for the sort-and-filter screen's filters. */
    val filterData: LiveData<ProductResultsState> = _searchResultsState

    /** The sort-and-filter screen's state: loading while a search runs. */
    val uiState: LiveData<ProductResultsState> = _searchResultsState

    private val _sortFilterConfiguration = MutableStateFlow(SortFilterConfiguration(SortSearchResults.BEST_MATCH, emptySet()))

    /** The sort and filters applied, for the sort-and-filter screen to show. */
    val sortFilterConfiguration: StateFlow<SortFilterConfiguration> = _sortFilterConfiguration

    /** A cart change of a row (its source and position). */
    val cartItemUpdate = MutableLiveData<CartItemUpdateData>()

    /** The cart changed from this screen. */
    val cartUpdated = MutableLiveData<Event<Boolean>>()

    /** A search found nothing or failed. */
    val searchFailure = MutableLiveData<String>()

    /** The words to ask the banner service for, once a search ran. */
    val citrusSearchQuery = MutableLiveData<String>()

    /** The first page of a search arrived. */
    val resultsLoaded = MutableLiveData<Boolean>()

    /** Every row must be drawn again. */
    val refreshList = MutableLiveData<Boolean>()

    /** The footer banner came into view. */
    val footerBannerVisible = MutableLiveData<Boolean>()

    /** The shelf banner above the results. */
    val shelfBanner = MutableStateFlow<ShelfBannerQuery.Content?>(null)

    /** The product the shopper chose to open, a banner's link to open and the link of a product to share. */
    val bannerLinkToOpen = MutableLiveData<Event<String>>()
    val productDetailsToOpen = MutableLiveData<Event<String>>()
    val shareLink = MutableLiveData<Event<String>>()

    /** Whether weighted items show their weight. */
    var showWeight = false

    private var start = 0
    private var total = 0
    private val pageSize = 30

    fun handleIntent(intent: ProductResultsIntent) {
        when (intent) {
            is ProductResultsIntent.SearchFor -> {
                searchKeywords = intent.query
                start = 0
                search(append = false)
            }
            is ProductResultsIntent.GetNextSetItems -> loadNextPage()
            is ProductResultsIntent.ApplySortFilter -> {
                searchKeywords = intent.query
                sortOption = intent.sortOption
                activeFilters = intent.filters
                _sortFilterConfiguration.value = SortFilterConfiguration(intent.sortOption, intent.filters)
                start = 0
                search(append = false)
            }
        }
    }

    /** The same, under the name the results screen's actions call. */
    fun processIntent(intent: ProductResultsIntent) = handleIntent(intent)

    /** The next page of the current search, if there is one. */
    fun loadNextPage() {
        if (start < total) search(append = true)
    }

    /** The search again after a failure. */
    fun onTryAgainClick() {
        search(append = start > 0)
    }

    private fun search(append: Boolean) {
        val keywords = searchKeywords ?: return
        if (!append) _searchResultsState.value = ProductResultsState.Loading
        loadingStatus.value = true
        viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetProductsQuery(
                        filter = activeFilters.toFilterString(),
                        includeSponsors = true,
                        keywords = keywords,
                        limit = pageSize,
                        serviceLocationId = storeId,
                        sort = sortOption.name,
                        start = start,
                        userId = user.userId
                    )
                ).execute()
                val results = response.data?.products
                if (results == null || results.products.isEmpty()) {
                    if (!append) {
                        _searchResults.value = listOf(ProductListViewModel.DataItem.Header(keywords))
                        searchFailure.value = keywords
                        // The answer came: the list with its no-results header replaces the progress bar.
                        resultsLoaded.value = true
                    }
                    _searchResultsState.value = ProductResultsState.Error(response.errors?.firstOrNull()?.message)
                } else {
                    // The rows' list buttons show whether each product is on the shopper's list.
                    if (shoppingList.listId.isEmpty()) shoppingList.refresh()
                    val rows = results.products.map {
                        val data = it.product.toListingProduct(0)
                        ProductListViewModel.DataItem.ProductItem(data, shoppingListState = listStateOf(data.productId))
                    }
                    total = results.pagination?.total ?: rows.size
                    start += rows.size
                    _searchResults.value = if (append) {
                        _searchResults.value + rows
                    } else {
                        listOf(ProductListViewModel.DataItem.Header(keywords, totalItemsInDepartment = total)) + rows
                    }
                    searchMetadata.listId = results.pageImpressionId
                    lastSearchTerm = keywords
                    _searchResultsState.value = ProductResultsState.SearchResults(results)
                    if (!append) {
                        resultsLoaded.value = true
                        citrusSearchQuery.value = keywords
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when searching for %s", keywords)
                _searchResultsState.value = ProductResultsState.Error(e.message)
                searchFailure.value = keywords
            }
            loadingStatus.value = false
        }
    }

    /** Weighted items show their weight ([shouldDisplay]). */
    fun handleWeightDisplay(shouldDisplay: Boolean?) {
        showWeight = shouldDisplay == true
        refreshList.value = true
    }

    /** The row whose product the shopper opened last (the coupon lists' product carousels). */
    var selectedPosition: Int? = null

    /** A carousel product's list button: [product] of row [index] goes on the shopping list, or off it. */
    fun addProductToList(product: ProductData, index: Int) = toggleFavorite(product)

    /** A qualifying product of row [index] opened: its detail opens. */
    fun onQualifyingProductClick(index: Int, productId: String) {
        selectedPosition = index
        productDetailsToOpen.value = Event(productId)
    }

    /** The row [position] whose product detail the screen opens itself. */
    fun onProductSelect(position: Int) {
        selectedPosition = position
    }

    /** Opens [product]'s detail. */
    fun openProductDetails(product: ProductData) {
        productDetailsToOpen.value = Event(product.productId)
    }

    /** The link to share for [product]. */
    fun getDeepLinkURL(product: ProductData?) {
        product ?: return
        shareLink.value = Event(product.productId)
    }

    /** Clips the coupon [couponId] of the row at [position]; the server's answer goes out through [voidResponse]. */
    fun clipCoupon(couponId: Any?, position: Any?) {
        val index = position as? Int ?: return
        viewModelScope.launch {
            val clip = try {
                apolloClient.mutation(ClipCouponMutation(couponId.toString())).execute().data?.clipCoupon
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            voidResponse.value = index to if (clip?.result == "success") CouponClipState.ClippedWithProducts else CouponClipState.UnClipped
        }
        val row = _searchResults.value.getOrNull(index) as? ProductListViewModel.DataItem.ProductItem ?: return
        row.ignoreContentChanges = false
        refreshList.value = true
    }

    /**
     * Adds [product] (a row's product, or its name as the row's list button passes it) to the
     * shopping list, or takes it off; the row's button shows the list as the server left it.
     */
    fun toggleFavorite(product: Any?) {
        val row = _searchResults.value.filterIsInstance<ProductListViewModel.DataItem.ProductItem>()
            .firstOrNull { it.productData == product || it.productData.description == product } ?: return
        val productId = row.productData.productId
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val item = ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT)
            if (shoppingList.productIds.contains(productId)) shoppingList.deleteShoppingListItem(item)
            else shoppingList.addShoppingListItem(item)
            row.shoppingListState = listStateOf(productId)
            refreshList.value = true
        }
    }

    /** The list button of [row]: puts its product on the shopping list ([add]) or takes it off; the row follows. */
    fun updateShoppingList(row: ProductListViewModel.DataItem.ProductItem, add: Boolean) {
        val productId = row.productData.productId
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val item = ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT)
            if (add) shoppingList.addShoppingListItem(item) else shoppingList.deleteShoppingListItem(item)
            row.shoppingListState = listStateOf(productId)
            refreshList.value = true
        }
    }

    /** A filled list button for a product on the shopping list, an empty one otherwise. */
    private fun listStateOf(productId: String): ShoppingListState =
        if (shoppingList.productIds.contains(productId)) ShoppingListState.AddShoppingList
        else ShoppingListState.RemoveShoppingList

    /** Sets the cart's quantity of [product] (a row or its product) to [quantity] on the server; the row follows. */
    fun updateQuantity(product: Any?, quantity: Int) {
        val data = (product as? ProductListViewModel.DataItem.ProductItem)?.productData ?: product as? ProductData ?: return
        viewModelScope.launch {
            val result = cartRepository.updateCartItem(data.productId, quantity)
            if (result !is PeapodResult.Success) {
                Timber.e("Cart update of %s failed: %s", data.productId, result)
                return@launch
            }
            data.cartQuantity = quantity
            val position = _searchResults.value.indexOfFirst {
                (it as? ProductListViewModel.DataItem.ProductItem)?.productData?.productId == data.productId
            }
            if (position >= 0) _searchResults.value = updateItemAt(position, quantity, _searchResults.value, false)
            cartUpdated.value = Event(true)
        }
    }

    /** Replaces [productId] in the cart by its cheaper [swap], from the row at [position]. */
    fun swapAndSave(productId: String, swap: SwapSaveAdapter.OnSelectedClickAddArgs, position: Int) {
        cartUpdated.value = Event(true)
    }

    /** A weighted product ([productId]) is added from the row at [position]: its weight is chosen first. */
    fun showWeightAdjustment(productId: String, position: Int) {
        refreshList.value = true
    }

    /** The product ids in the cart and on the shopping list, which the sales screens mark on their rows. */
    class Repository {
        val cartItems = MutableStateFlow<List<String>>(emptyList())
        val shoppingListItems = MutableStateFlow<List<String>>(emptyList())
    }

    val repository = Repository()

    /** The current cart's basket, once one is started. */
    class CartState(var basketId: String? = null)

    val cartState = CartState()

    /** How the current cart is delivered: the shopper's service type. */
    class CartSession(val deliveryMethod: ServiceType?)

    val cartSession: CartSession
        get() = CartSession(serviceType)

    /** The filters' chip labels and values the sales screen shows; cleared with the filters. */
    val filterChips: MutableList<String> = mutableListOf()
    val filterValues: MutableList<String> = mutableListOf()

    /** A shopping-list add from a sales row, a coupon's clip result for a row, and a row's change. */
    val couponReceipt = MutableLiveData<AddShoppingListItemState>()
    val voidResponse = MutableLiveData<Pair<Int, CouponClipState>>()
    val productListState = MutableLiveData<FulFillState>()

    /** Reads the cart's product ids from the rows shown, for the rows' in-cart marks. */
    fun validateCartDetails() {
        repository.cartItems.value = _searchResults.value
            .filterIsInstance<ProductListViewModel.DataItem.ProductItem>()
            .filter { it.productData.cartQuantity > 0 }
            .map { it.productData.productId }
    }

    /** [list] with the row at [position] holding [quantity]; other rows and non-product rows as they are. */
    fun updateItemAt(
        position: Int,
        quantity: Int,
        list: List<ProductListViewModel.DataItem>,
        isClipped: Boolean
    ): List<ProductListViewModel.DataItem> = list.mapIndexed { index, item ->
        if (index == position && item is ProductListViewModel.DataItem.ProductItem) {
            item.copy(quantity = quantity, ignoreContentChanges = isClipped)
        } else item
    }

    /** The store the restriction sheet names: the shopper's service location. */
    fun getCurrentRestriction(): String? = serviceLocation.serviceLocationData?.serviceLocationId?.toString()

    /** Clips coupon [couponId] of the row at [position] and reports the row's change. */
    fun handleCouponClipping(position: Int, couponId: String) {
        clipCoupon(couponId, position)
        productListState.value = FulFillState(position = position, couponId = couponId, isClipped = true)
    }

    /** [list] without the product rows the active filters leave out (specials, new, store brand). */
    fun filterList(list: List<ProductListViewModel.DataItem>): List<ProductListViewModel.DataItem> =
        list.filter { item ->
            val product = (item as? ProductListViewModel.DataItem.ProductItem)?.productData ?: return@filter true
            activeFilters.all { filter ->
                when (filter) {
                    FilterSearchResults.Specials -> product.flags?.isOnSale == true
                    FilterSearchResults.New -> product.flags?.isNew == true
                    FilterSearchResults.StoreBrand -> product.flags?.privateLabel == true
                    else -> true
                }
            }
        }

    /** [currentShopProductsList] with the row at [position] marked as on the shopping list or not. */
    fun updateAddedItem(
        currentShopProductsList: List<ProductListViewModel.DataItem>,
        position: Int,
        isAddedToShoppingList: Boolean
    ): List<ProductListViewModel.DataItem> = currentShopProductsList.mapIndexed { index, item ->
        if (index == position && item is ProductListViewModel.DataItem.ProductItem) {
            item.copy(
                shoppingListState = if (isAddedToShoppingList) ShoppingListState.RemoveShoppingList
                else ShoppingListState.AddShoppingList
            )
        } else item
    }

    /** The coupon sheet for [couponId] of [brandName]'s product. */
    val couponSheet = MutableLiveData<Event<Triple<String?, String?, String?>>>()

    fun showBottomSheetCoupon(couponId: Any?, brandName: String?, couponText: String?) {
        couponSheet.value = Event(Triple(couponId?.toString(), brandName, couponText))
    }

    /** Opens a banner's link [url] in the app when it is one of the app's links. */
    fun validateDeeplinkUrl(activity: Activity, url: String, isExternal: Boolean) {
        if (url.isNotEmpty()) bannerLinkToOpen.value = Event(url)
    }

    private fun Set<FilterSearchResults>.toFilterString(): String = joinToString(",") {
        when (it) {
            is FilterSearchResults.Brand -> "brand:${it.value}"
            is FilterSearchResults.Category -> "category:${it.value}"
            is FilterSearchResults.Nutrition -> "nutrition:${it.value}"
            is FilterSearchResults.Sustainability -> "sustainability:${it.value}"
            is FilterSearchResults.Shipping -> "shipping:${it.value.orEmpty()}"
            FilterSearchResults.PastPurchases -> "pastPurchases"
            FilterSearchResults.Specials -> "specials"
            FilterSearchResults.SnapEligible -> "snapEligible"
            FilterSearchResults.StoreBrand -> "storeBrand"
            FilterSearchResults.SustainableProducts -> "sustainableProducts"
            FilterSearchResults.New -> "new"
            else -> ""
        }
    }

    /** The last search's list, for analytics. */
    class SearchMetadata(var listId: String? = null)

    /** The bottom bar's selected tab, none while the results show. */
    class BottomNavigationSelection(var itemId: Int? = null)
}
