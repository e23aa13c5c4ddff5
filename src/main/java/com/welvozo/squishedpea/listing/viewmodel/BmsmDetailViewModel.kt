/*
 * Loads the products of one Bmsm offer group from BmsmDetailRepository, asking for pageSize items,
 * and publishes them as LiveData. getBmsmProducts drives a loading, success, empty or error state
 * and puts the fetched products ahead of the ones already listed. fetchBmsmProducts instead
 * replaces shownProducts, publishes them as list rows and reports whether the fetch for that group
 * succeeded. Both calls run in viewModelScope, so results are set on the main thread; cart,
 * saved-item and user handling are passed on to ProductListViewModel.
 */
package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elralix.repository.ElraLixRepository
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.repository.BmsmDetailRepository
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.repository.SaveRepository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class BmsmDetailViewModel(
    order: Order,
    private val bmsmDetailRepository: BmsmDetailRepository,
    cart: Cart,
    saveRepository: SaveRepository,
    user: User,
    elraLixRepository: ElraLixRepository,
    serviceLocation: ServiceLocation,
    remoteConfig: RemoteConfig
) : ProductListViewModel(
    cart,
    saveRepository,
    user,
    elraLixRepository,
    remoteConfig,
    serviceLocation
) {

    /**
     * Set with value rather than postValue, which works because viewModelScope resumes on the main
     * thread.
     */
    private val _results = MutableLiveData<ProductResultState>()
    val results: LiveData<ProductResultState> = _results

    fun getBmsmProducts(bmsmPodGroupId: String) {
        viewModelScope.launch {
            // Loading goes out before the request, so observers can show progress while the
            // suspend call runs.
            _results.value = ProductResultState.Loading
            when (val result = bmsmDetailRepository.getBmsmProducts(bmsmPodGroupId, pageSize)) {
                is PeapodResult.Success -> {
                    val items = result.data.mapProducts()
                    val currentProducts = currentProducts()
                    // Fetched items come first: fetched [A, B] with current [C] gives [A, B, C],
                    // and a product in both lists appears twice.
                    val newProducts = items + currentProducts

                    _results.value = ProductResultState.Success(items = newProducts)
                }

                is PeapodResult.NullOrEmpty -> {
                    _results.value = ProductResultState.NoProducts
                }

                else -> {
                    // Any other result, including a failed request, ends as Errors.
                    _results.value = ProductResultState.Errors
                }
            }
        }
    }

    /** The cart's product ids, which the rows show as in the cart. */
    val cartStateFlow = CartItemState()

    private val _bmsmProductFetchStatus = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Whether the offer's products were all fetched (the screen is left directly then) and the
     * offer's group.
     */
    val bmsmProductFetchStatusLiveData: LiveData<Pair<Boolean, String>> = _bmsmProductFetchStatus

    private val _bmsmDetail = MutableLiveData<List<DataItem>>()

    /** The offer's products as the list's rows. */
    val bmsmDetailLiveData: LiveData<List<DataItem>> = _bmsmDetail

    private val _addToCart = MutableLiveData<Boolean>()

    /** Emits when the offer's products could not be loaded. */
    val addToCartMutableLiveData: LiveData<Boolean> = _addToCart

    /** The offer's group and the most items it counts. */
    private var bmsmPodGroupId = ""
    private var bmsmPodMaxQuantity = ""

    fun setBmsmPodGroup(podGroupId: String, maxQuantity: String) {
        bmsmPodGroupId = podGroupId
        bmsmPodMaxQuantity = maxQuantity
    }

    /** Loads the offer's products and publishes them as rows, or a load failure. */
    fun fetchBmsmProducts(podGroupId: String) {
        viewModelScope.launch {
            when (val result = bmsmDetailRepository.getBmsmProducts(podGroupId, pageSize)) {
                is PeapodResult.Success -> {
                    val items = result.data.mapProducts()
                    // Cleared before refilling, so shownProducts matches the rows published next
                    // and does not add to an earlier load.
                    shownProducts.clear()
                    shownProducts.addAll(items)
                    _bmsmDetail.value = items.map { DataItem.ProductItem(it) }
                    // The rows are set before the status, so an observer that reacts to true
                    // already finds them in bmsmDetailLiveData.
                    _bmsmProductFetchStatus.value = true to podGroupId
                }
                else -> {
                    // Every non-success result, an empty one included, reports false and also
                    // fires the load-failure signal, while the rows keep whatever they held
                    // before.
                    _bmsmProductFetchStatus.value = false to podGroupId
                    _addToCart.value = true
                }
            }
        }
    }

    /** The ids of the products in the cart. */
    class CartItemState {
        /**
         * Starts empty, and each new list replaces the whole set of ids rather than adding to it.
         */
        val cartItemList = MutableStateFlow<List<String>>(emptyList())
    }

    /**
     * getBmsmProducts emits Loading first, then exactly one of Success, NoProducts or Errors.
     */
    sealed class ProductResultState {
        class Success(val items: List<ProductData>) : ProductResultState()
        object Loading : ProductResultState()
        object Errors : ProductResultState()
        object NoProducts : ProductResultState()
    }

    /**
     * Unlike ProductResultState these are classes, so each state is a new instance and two of them
     * are never equal.
     */
    sealed class ProductDetailResultState {
        class Loading : ProductDetailResultState()
        class Errors : ProductDetailResultState()
        class Success : ProductDetailResultState()
    }
}
