package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetLastOrderQuery
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel.DataItem
import com.welvozo.squishedpea.type.PurchasePeriod
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** The past-purchases list's state. */
sealed class PastPurchasesState {
    object Loading : PastPurchasesState()

    /** The products found, with the facets the filter screen offers. */
    data class SearchResults(val results: PastPurchasesResults) : PastPurchasesState() {
        val items: List<DataItem>
            get() = results.items
    }

    data class Error(val message: String?) : PastPurchasesState()
}

/** The last order's products, as home's contextual module shows them. */
sealed class LastOrderResultState {
    object Loading : LastOrderResultState()
    data class Success(val items: List<ProductData>) : LastOrderResultState()
    data class Error(val message: String?) : LastOrderResultState()
}

/** What the past-purchases screens ask of the list. */
sealed class PastPurchasesIntent {
    /** The next page of the current list. */
    object GetNextSetItems : PastPurchasesIntent()

    /** The list again for [period], with [filters], in the order [sort]. */
    data class ApplySortFilter(
        val period: PurchasePeriod,
        val filters: Set<FilterSearchResults>,
        val sort: SortSearchResults
    ) : PastPurchasesIntent()
}

/** A past-purchases search: its rows and the facets to filter them by. */
data class PastPurchasesResults(
    val items: List<DataItem>,
    val facets: PastPurchasesFacets? = null
)

/** The facets of a past-purchases search, each a list of filter keys with their labels. */
data class PastPurchasesFacets(
    val brands: List<PastPurchasesFacet?>? = null,
    val nutritions: List<PastPurchasesFacet?>? = null,
    val categories: List<PastPurchasesFacet?>? = null,
    val sustainabilities: List<PastPurchasesFacet?>? = null
)

data class PastPurchasesFacet(val key: String?, val label: String?)

/** The sort and filters the past-purchases list is shown with. */
data class PastPurchasesFilterConfiguration(
    val filters: Set<FilterSearchResults> = emptySet(),
    val sortOption: SortSearchResults = SortSearchResults.ALPHABETICALLY_AZ
)

/** A failed past-purchases load, as the screens describe it. */
data class PastPurchasesError(val message: String?) {
    fun getErrorDescription(): String? = message
}

/**
 * The past purchases' model, shared by the past-purchases screen, its filter screen and the
 * past-purchases carousels of home and cart: the products the shopper bought, in the period,
 * sort and filters chosen.
 */
class PastPurchasesViewModel(
    private val apolloClient: ApolloClient,
    private val shoppingList: ShoppingList
) : ViewModel() {

    /** The products reported to analytics as seen, with their positions. */
    val viewedProductItems: LinkedHashMap<ProductData, Int> = LinkedHashMap()

    /** The list positions already reported as seen. */
    val trackedPositions: MutableSet<Int> = mutableSetOf()

    /** The period the list covers. */
    var purchasePeriod: PurchasePeriod = PurchasePeriod.ALL_PURCHASES

    val period: PurchasePeriod
        get() = purchasePeriod

    /** The order the list is shown in. */
    var sortOption: SortSearchResults = SortSearchResults.ALPHABETICALLY_AZ

    /** The filters applied, and the terms analytics reports for them. */
    var appliedFilters: Set<FilterSearchResults> = emptySet()

    var appliedFilterTerms: String = ""

    private val _filterConfiguration = MutableStateFlow(PastPurchasesFilterConfiguration())
    val filterConfiguration: StateFlow<PastPurchasesFilterConfiguration> = _filterConfiguration

    /** The screen that opened the list, as the page-view event names it. */
    val pageSource = MutableLiveData<String?>()

    private val _state = MutableLiveData<PastPurchasesState>(PastPurchasesState.Loading)
    val state: LiveData<PastPurchasesState> = _state

    /** The list's rows, for the carousels. */
    val pastPurchases = MutableLiveData<List<DataItem>>()

    val pastPurchaseItems: LiveData<List<DataItem>?>
        get() = pastPurchases

    /** The products of the shopper's last order. */
    val lastOrderResult = MutableLiveData<LastOrderResultState>(LastOrderResultState.Loading)

    /** The id of the shopper's last order; blank when there is none. */
    val lastOrderId = MutableLiveData<String?>()

    val loading = MutableLiveData<Boolean>()

    val errorEvent = MutableLiveData<Event<PastPurchasesError>?>()

    /** What a tap on a product's coupon asks for: clip it, open it, sign in first, ... */
    val couponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** A product of the list added to the cart: its position. */
    val addToCartEvent = MutableLiveData<Int>()

    /** A row of the list changed: its position. */
    val updateEvent = MutableLiveData<Int>()

    private var products: List<ProductData> = emptyList()

    /** Loads the list for the screen named [source]. */
    fun loadPastPurchases(source: String?) {
        pageSource.value = source
        getPastPurchaseOrders()
    }

    /** Loads the products the shopper bought. */
    fun getPastPurchaseOrders() {
        viewModelScope.launch {
            loading.value = true
            _state.value = PastPurchasesState.Loading
            try {
                val response = apolloClient.query(GetLastOrderQuery()).execute()
                val found = response.data?.pastPurchaseProductsV2?.products
                if (found == null) {
                    val message = response.errors?.firstOrNull()?.message
                    _state.value = PastPurchasesState.Error(message)
                    lastOrderResult.value = LastOrderResultState.Error(message)
                    errorEvent.value = Event(PastPurchasesError(message))
                } else {
                    products = found.map { it.product.toListingProduct(0) }
                    lastOrderResult.value = LastOrderResultState.Success(products)
                    showProducts()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when requesting the past purchases")
                _state.value = PastPurchasesState.Error(e.message)
                lastOrderResult.value = LastOrderResultState.Error(e.message)
                errorEvent.value = Event(PastPurchasesError(e.message))
            }
            loading.value = false
        }
    }

    fun processIntent(intent: PastPurchasesIntent) {
        when (intent) {
            PastPurchasesIntent.GetNextSetItems -> showProducts()
            is PastPurchasesIntent.ApplySortFilter -> {
                purchasePeriod = intent.period
                sortOption = intent.sort
                appliedFilters = intent.filters
                _filterConfiguration.value = PastPurchasesFilterConfiguration(intent.filters, intent.sort)
                showProducts()
            }
        }
    }

    private fun showProducts() {
        val sorted = when (sortOption) {
            SortSearchResults.ALPHABETICALLY_ZA -> products.sortedByDescending { it.name }
            else -> products.sortedBy { it.name }
        }
        // An out-of-stock product is offered its similar products (stock state 0).
        val items = sorted.map { DataItem.ProductItem(it, stockStatus = if (it.isOutOfStock) 0 else 2) }
        pastPurchases.value = items
        _state.value = PastPurchasesState.SearchResults(PastPurchasesResults(items))
    }

    /** The sponsored suggestions shown with the list. */
    var sponsoredProductItems: List<ProductSponsoredData> = emptyList()

    /**
     * Puts [product], the row at [position] of the list [from], on the shopper's shopping list on
     * the server; the row's list button follows.
     */
    fun addToShoppingList(product: ProductData, position: Int, from: AddShoppingListItemState.ShoppingListFrom) {
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            shoppingList.addShoppingListItem(ShoppingListItem(itemId = product.productId, type = shoppingListItemType.PRODUCT))
            updateListState(product.productId, position)
        }
    }

    /** Takes the product [productId], the row at [position] of the list [from], off the shopping list on the server. */
    fun removeFromShoppingList(productId: String, position: Int, from: AddShoppingListItemState.ShoppingListFrom) {
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            shoppingList.deleteShoppingListItem(ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT))
            updateListState(productId, position)
        }
    }

    /** The row at [position] shows whether its product [productId] is on the shopping list now. */
    private fun updateListState(productId: String, position: Int) {
        val row = pastPurchases.value?.getOrNull(position) as? DataItem.ProductItem ?: return
        if (row.productData.productId != productId) return
        row.shoppingListState = if (shoppingList.productIds.contains(productId)) ShoppingListState.RemoveShoppingList
        else ShoppingListState.AddShoppingList
        updateEvent.value = position
    }
}
