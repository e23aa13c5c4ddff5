package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortFilterConfiguration
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.data.repository.ProductSpecialRepository
import com.welvozo.squishedpea.shop.data.repository.ShopRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The all-specials screen's model (shared by the screen and its filter screen through the
 * activity): the category bar, the current category's products on sale page by page, and the
 * sort and filters applied to them.
 */
class ShopSalesProductViewModel(
    private val shopRepository: ShopRepository,
    private val productSpecialRepository: ProductSpecialRepository,
    private val serviceLocation: ServiceLocation,
    private val shoppingList: ShoppingList
) : ViewModel() {

    /** The category bar's state. */
    sealed class CategoryState {
        object Loading : CategoryState()
        data class Success(val categories: List<AisleCategoryItem>) : CategoryState()
        data class Failure(val message: String?) : CategoryState()
    }

    /** The product list's state; every state but Loading carries the rows to show. */
    sealed class SpecialProductResultState {
        object Loading : SpecialProductResultState()
        data class Success(val items: List<DataItem>) : SpecialProductResultState()
        data class Errors(val items: List<DataItem>) : SpecialProductResultState()
        data class NoProducts(val items: List<DataItem>) : SpecialProductResultState()
    }

    /** What the screens ask of the list. */
    sealed class SpecialProductsResultsIntent {
        /** A new search of [query] from the first page. */
        data class Search(val query: String) : SpecialProductsResultsIntent()

        /** The next page of the current search. */
        data class GetNextSetItems(val query: String) : SpecialProductsResultsIntent()

        /** The current search of [query] again in the order [sort]. */
        data class ApplySort(val query: String, val sort: SortSearchResults) : SpecialProductsResultsIntent()

        /** The current search again with [filters]. */
        data class ApplyFilter(val sortKey: String, val filters: Set<FilterSearchResults>) : SpecialProductsResultsIntent()
    }

    /** The order a new screen starts in. */
    val defaultSorting: SortSearchResults = SortSearchResults.MOST_POPULAR

    /** The sort and filters in force, as the screen set them. */
    val activeSortingOrder = MutableLiveData<SortFilterConfiguration>()

    private val _sortFilterConfiguration =
        MutableStateFlow(SortFilterConfiguration(defaultSorting, emptySet()))

    /** The sort and filters the shown products were loaded with. */
    val sortFilterConfiguration: StateFlow<SortFilterConfiguration> = _sortFilterConfiguration

    /** The labels of the filters the shopper applied, as the filter bar sums them up. */
    var activeFilters: MutableList<String> = mutableListOf()

    var appliedFilterLabels: MutableList<String>
        get() = activeFilters
        set(value) {
            activeFilters = value
        }

    var hasAppliedFilters: Boolean = false

    /** The name of the sort the shopper chose; empty until one is chosen. */
    var sortOption: String = ""

    /** Set when a search starts, so the screen logs its first result once. */
    var resultsPending: Boolean = false

    /** How many products the last search found. */
    var resultCount: Int = 0

    /** The page the list has loaded up to, from 0. */
    var currentPage: Int = 0

    /** The list position the shopper left the screen from. */
    var selectedPosition: Int = 0

    private var searchTerm: String = ""

    private val pageSize = 20

    /** The rows shown so far, page after page. */
    val newSalesAisleProductList: MutableList<DataItem> = mutableListOf()

    /** The category bar. */
    val shopFilteredProductData: MutableLiveData<CategoryState> = MutableLiveData(CategoryState.Loading)

    /** The category the products are shown for. */
    val selectedCategory = MutableLiveData<AisleCategoryItem?>()

    val aisleCategoryListing: LiveData<AisleCategoryItem?>
        get() = selectedCategory

    /** The product list. */
    val specialProductResults: MutableLiveData<SpecialProductResultState> =
        MutableLiveData(SpecialProductResultState.Loading)

    /** Quantities set for products while the list is shown: product id to quantity. */
    val priceOverrides = MutableLiveData<List<Pair<String, Int>>>(emptyList())

    /** Fires whenever the filters change, so the filter screen recounts them. */
    val filterChanges = MutableLiveData<Set<FilterSearchResults>>()

    /** The facets of the last search, as the filter screen lists them. */
    val productResultsState = MutableLiveData<ProductResultsState>()

    /** The search's filter, as analytics reports its type. */
    val searchFilter = SearchFilter()

    /** The kind of filter the list is loaded with: a category or a word. */
    inner class SearchFilter {
        fun currentType(): String = if (selectedCategory.value != null) "category" else "search"
    }

    /** The products of the last search as rows, for screens that show them without paging. */
    val shopSalesData = MutableLiveData<List<DataItem>>()

    /** Searches the specials for [query] with [filters], in the order [sort]. */
    fun searchProducts(query: String, filters: Set<FilterSearchResults>, sort: SortSearchResults) {
        _sortFilterConfiguration.value = SortFilterConfiguration(sort, filters)
        currentPage = 0
        search(query)
    }

    fun setSearchTerm(term: String) {
        searchTerm = term
    }

    fun setCategory(category: AisleCategoryItem) {
        selectedCategory.value = category
    }

    fun saveSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun resetSpecialProductsPageStart() {
        currentPage = 0
    }

    /** Loads the store's categories into the category bar. */
    fun getShoppableServiceTypes() {
        viewModelScope.launch {
            shopFilteredProductData.value = CategoryState.Loading
            shopFilteredProductData.value = when (val result = shopRepository.getTopCategories()) {
                is PeapodResult.Success -> CategoryState.Success(result.data.filterNotNull())
                is PeapodResult.ErrorResponse -> CategoryState.Failure(result.errors?.firstOrNull()?.message)
                is PeapodResult.Failure -> CategoryState.Failure(result.error.message)
                PeapodResult.NullOrEmpty -> CategoryState.Success(emptyList())
            }
        }
    }

    /** Loads the first page of the selected category's specials. */
    fun loadProducts() {
        val category = selectedCategory.value ?: return
        processIntent(SpecialProductsResultsIntent.Search(category.categoryCode ?: category.name))
    }

    fun processIntent(intent: SpecialProductsResultsIntent) {
        when (intent) {
            is SpecialProductsResultsIntent.Search -> {
                currentPage = 0
                resultsPending = true
                search(intent.query)
            }
            is SpecialProductsResultsIntent.GetNextSetItems -> {
                currentPage++
                search(intent.query)
            }
            is SpecialProductsResultsIntent.ApplySort -> {
                currentPage = 0
                _sortFilterConfiguration.value =
                    SortFilterConfiguration(intent.sort, _sortFilterConfiguration.value.filters)
                search(intent.query)
            }
            is SpecialProductsResultsIntent.ApplyFilter -> {
                currentPage = 0
                resultsPending = true
                _sortFilterConfiguration.value =
                    SortFilterConfiguration(_sortFilterConfiguration.value.sortOption, intent.filters)
                filterChanges.value = intent.filters
                loadProducts()
            }
        }
    }

    /** The search still running, which a newer one replaces: only the last asked for fills the list. */
    private var searchJob: Job? = null

    private fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (currentPage == 0) {
                newSalesAisleProductList.clear()
                specialProductResults.value = SpecialProductResultState.Loading
            }
            val result = productSpecialRepository.getProductSpecials(
                query,
                serviceLocation.storeId.toString(),
                Optional.Present(pageSize * (currentPage + 1))
            )
            when (result) {
                is PeapodResult.Success -> {
                    // Each row's list icon shows whether its product is on the shopper's list, as the search results' rows do.
                    if (shoppingList.listId.isEmpty()) shoppingList.refresh()
                    val products = result.data.products.map { DataItem.ProductItem(it, shoppingListState =
                        if (shoppingList.productIds.contains(it.productId)) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList) }
                    resultCount = products.size
                    newSalesAisleProductList.remove(DataItem.SpecialProductsApiError)
                    val shown = newSalesAisleProductList.filterIsInstance<DataItem.ProductItem>().size
                    newSalesAisleProductList.addAll(products.drop(shown))
                    specialProductResults.value = SpecialProductResultState.Success(newSalesAisleProductList.toList())
                    shopSalesData.value = products
                }
                PeapodResult.NullOrEmpty -> {
                    resultCount = 0
                    shopSalesData.value = emptyList()
                    if (!newSalesAisleProductList.contains(DataItem.SpecialNoProducts)) {
                        newSalesAisleProductList.add(DataItem.SpecialNoProducts)
                    }
                    specialProductResults.value = SpecialProductResultState.NoProducts(newSalesAisleProductList.toList())
                }
                else -> {
                    if (!newSalesAisleProductList.contains(DataItem.SpecialProductsApiError)) {
                        newSalesAisleProductList.add(DataItem.SpecialProductsApiError)
                    }
                    specialProductResults.value = SpecialProductResultState.Errors(newSalesAisleProductList.toList())
                }
            }
        }
    }
}
