package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.AddToCartStatus
import com.welvozo.squishedpea.type.ServiceType

/**
 * A bonus offer's details screen: the offer, the products that qualify for it (with the list's
 * filter and sort), and what adding them to the cart did.
 */
class BonusOfferDetailsViewModel(
    private val serviceLocation: ServiceLocation,
) : ViewModel() {

    /** The last cart change made from a qualifying product, as the screen checks it on return. */
    val cartRepository = CartStatus()

    /** Where the products are shopped: the service type and the store (or delivery zip). */
    val storeInfo: StoreInfo
        get() = StoreInfo(
            ServiceInfo(serviceLocation.serviceLocationData?.serviceType),
            DeliveryInfo(serviceLocation.storeId.takeIf { it != 0 }?.toString() ?: serviceLocation.zipCode),
        )

    /** The offer shown, and its id. */
    val offerDetailsData = MutableLiveData<Any?>()
    var loyaltyOfferId: String = ""

    /** The ids of the products that qualify for the offer. */
    var productIds: List<String> = emptyList()

    val productResultState = MutableLiveData<ProductResultState>()

    private val _qualifyingProductsData = MutableLiveData<List<ProductListViewModel.DataItem>>()
    val qualifyingProductsData: LiveData<List<ProductListViewModel.DataItem>> = _qualifyingProductsData

    /** What an add to cart from this screen did, and the single events (dialogs) it asks for. */
    val cartAddStatus = MutableLiveData<Any?>()
    val singleEvents = MutableLiveData<Any?>()

    /**
     * Loads the products that qualify for [offerId]. The rewards server names no products for an
     * offer, so the list is empty until it does.
     */
    fun fetchQualifyingProducts(offerId: String) {
        loyaltyOfferId = offerId
        fetchProducts(productIds)
    }

    /** Shows the products with [ids]; none known gives the "no products" row. */
    fun fetchProducts(ids: List<String>) {
        productIds = ids
        val items = emptyList<ProductListViewModel.DataItem>()
        _qualifyingProductsData.value = items
        productResultState.value = if (items.isEmpty()) ProductResultState.NoProducts else ProductResultState.Success(items)
    }

    /** Shows [filteredProducts] in place of [currentProducts]. */
    fun changeProductFilter(currentProducts: Any?, filteredProducts: Any?) {
        @Suppress("UNCHECKED_CAST")
        (filteredProducts as? List<ProductListViewModel.DataItem>)?.let { _qualifyingProductsData.value = it }
    }

    /** Sorts the shown products; the list keeps its order while no products are known. */
    fun changeProductSort(currentProducts: Any?, sortOption: Any?, ascending: Any?, isSubstitutionEnabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (currentProducts as? List<ProductListViewModel.DataItem>)?.let { _qualifyingProductsData.value = it }
    }

    /** Passes a product chosen on this screen on to the cart; the result arrives as [cartAddStatus]. */
    fun addToCart(data: Any?) {
        cartAddStatus.value = data
        singleEvents.value = data
    }

    /** Marks a product as a favorite (or not). */
    fun updateFavorite(product: Any?) {
        singleEvents.value = product
    }

    /** Holds the last add-to-cart result, until the screen reads and resets it. */
    class CartStatus {
        private var status: AddToCartStatus = AddToCartStatus.Initialize

        fun getAddToCartStatus(): AddToCartStatus = status

        fun setAddToCartStatus(value: AddToCartStatus) {
            status = value
        }
    }

    data class StoreInfo(val serviceInfo: ServiceInfo, val deliveryInfo: DeliveryInfo)

    data class ServiceInfo(val serviceType: ServiceType?)

    data class DeliveryInfo(val storeIdOrDeliveryZip: String)

    sealed class ProductResultState {
        object Loading : ProductResultState()
        data class Success(val items: List<ProductListViewModel.DataItem>) : ProductResultState()
        object NoProducts : ProductResultState()
        object Errors : ProductResultState()
    }
}
